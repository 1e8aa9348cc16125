package base;

import android.app.Application;

/**
 * The application's base class; the Hilt-style application and MyApp build on it.
 */
public abstract class BaseApplication extends Application {
}
