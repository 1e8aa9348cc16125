/*
 * Base application that owns the root component. A component manager receives a supplier that
 * builds an AppComponent around this application. onCreate fetches that component and calls its
 * inject method before the parent's startup runs.
 */
package app.hilt;

import base.BaseApplication;

import com.velvenor.app.MyApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;

import appcontext.ApplicationContextModule;

public abstract class BaseHiltApplication extends BaseApplication implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              // Builds the component around this application object, which serves as its
              // application context.
              return new AppComponent(new ApplicationContextModule(BaseHiltApplication.this));
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((AppInjector) generatedComponent()).inject((MyApp) this);
    // Runs only after injection has been called, so the parent's startup work comes second.
    super.onCreate();
  }
}
