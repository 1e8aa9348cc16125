package libversion;

import java.util.HashSet;
import java.util.Set;

/** The one shared set of library versions registered at run time; guarded by the set itself. */
public final class VersionRegistry {

    public static volatile VersionRegistry instance;

    /**
     * A HashSet, so an entry equal to one already present is not added again.
     */
    public final Set<LibraryVersionBase> libraryVersions = new HashSet<>();

    public VersionRegistry(int unused) {
    }
}
