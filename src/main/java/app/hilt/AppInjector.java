/*
 * Declares the single injection call the application component performs on MyApp.
 */
package app.hilt;

import com.velvenor.app.MyApp;

public interface AppInjector {
  void inject(MyApp myApp);
}
