package app.hilt;

import components.ServiceInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import generated.GeneratedComponent;

/**
 * Exposes the activity builder and retained lifecycle entry points that the activity managers look
 * up.
 */
public abstract class ServiceComponentBase implements ServiceInjector, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
