package appcontext;

import android.content.Context;

/**
 * Carries the application context into the dependency graph; every binding that needs a Context
 * reads it from here.
 */
public final class ApplicationContextModule {
  public final Context applicationContext;

  /**
   * The application context is expected here; it is held for the whole graph's lifetime.
   */
  public ApplicationContextModule(Context applicationContext) {
    this.applicationContext = applicationContext;
  }
}
