package app.hilt;

import base.BaseApplication;

import com.velvenor.app.MyApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import generated.GeneratedComponentManager;

/**
 * Owns the single component manager, so every lookup of the graph in the process goes through this
 * instance.
 */
public abstract class BaseHiltApplication extends BaseApplication implements GeneratedComponentManager {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((AppInjector) generatedComponent()).inject((MyApp) this);
    // Injection runs before super.onCreate so the graph exists before any base class startup code
    // uses it.
    super.onCreate();
  }
}
