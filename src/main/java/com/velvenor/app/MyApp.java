package com.velvenor.app;

import app.hilt.BaseHiltApplication;

/**
 * The application: builds the dependency graph at start and gives code without a context the
 * application one.
 */
public class MyApp extends BaseHiltApplication {
  private static MyApp instance;

  public static MyApp getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    // Set before super.onCreate, so code run during it already finds the instance.
    instance = this;
    super.onCreate();
  }
}
