/*
 * Singleton component factory for VersionInfo. Each create call collects every LibraryVersionBase
 * in the container's set and pairs that set with one VersionRegistry shared through
 * VersionRegistry.instance.
 */
package libversion;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionRegistrar implements ComponentFactory<VersionInfo> {

    public static final LibraryVersionRegistrar INSTANCE;

    static {
        LibraryVersionRegistrar instance = new LibraryVersionRegistrar();
        INSTANCE = instance;
    }

    @Override
    public VersionInfo create(ComponentContainer container) {
        Set<LibraryVersionBase> versions = container.setOf(LibraryVersionBase.class);
        // Lazily create the shared registry with double-checked locking
        VersionRegistry registry = VersionRegistry.instance;
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                // The second read inside the lock stops two threads that both saw null from each
                // creating a registry. The outer read avoids taking the lock once the registry
                // exists.
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry(0);
                    VersionRegistry.instance = registry;
                }
            }
        }
        return new VersionInfo(versions, registry);
    }
}
