package libversion;

import java.util.Set;

import s7.u_2;

public final class LibraryVersionRegistrar implements s7.f_2 {

    public static final LibraryVersionRegistrar INSTANCE;

    static {
        LibraryVersionRegistrar instance = new LibraryVersionRegistrar();
        INSTANCE = instance;
    }

    @Override
    public Object a(s7.d_2 container) {
        // Every LibraryVersionBase registered in the container ends up in this set.
        Set versions = ((u_2) container).b(LibraryVersionBase.class);
        // Lazily create the shared registry with double-checked locking
        VersionRegistry registry = VersionRegistry.instance;
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry(0);
                    VersionRegistry.instance = registry;
                }
            }
        }
        // Each call returns a new VersionInfo, but all of them share the single VersionRegistry
        // instance.
        return new VersionInfo(versions, registry);
    }
}
