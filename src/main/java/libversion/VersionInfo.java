/*
 * Builds a version string from two sources. The set given at construction is formatted once and
 * kept. getVersionInfo appends a freshly formatted copy of the registry's libraryVersions when
 * that set is not empty.
 */
package libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class VersionInfo implements VersionInfoProvider {

    public final String versions;
    public final VersionRegistry registry;

    public VersionInfo(Set<LibraryVersionBase> dependencies, VersionRegistry registry) {
        this.versions = formatVersions(dependencies);
        this.registry = registry;
    }

    @Override
    public String getVersionInfo() {
        VersionRegistry registry = this.registry;
        Set<LibraryVersionBase> registeredVersions;
        synchronized (registry.libraryVersions) {
            registeredVersions = Collections.unmodifiableSet(registry.libraryVersions);
        }
        // When the registry holds nothing, only the construction-time string is returned, with no
        // trailing space.
        if (registeredVersions.isEmpty()) {
            return this.versions;
        }
        VersionRegistry currentRegistry = this.registry;
        Set<LibraryVersionBase> currentVersions;
        synchronized (currentRegistry.libraryVersions) {
            currentVersions = Collections.unmodifiableSet(currentRegistry.libraryVersions);
        }
        // For example, a construction set {core/1.0} and a registry holding {ext/2.0} give
        // "core/1.0 ext/2.0".
        return this.versions + ' ' + formatVersions(currentVersions);
    }

    /**
     * Writes each entry as name/version, separated by single spaces with none at the end, in the
     * set's iteration order. For example, {a 1, b 2} gives "a/1 b/2", and an empty set gives the
     * empty string.
     */
    public static String formatVersions(Set<LibraryVersionBase> libraryVersions) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<LibraryVersionBase> it = libraryVersions.iterator(); it.hasNext(); ) {
            LibraryVersionBase version = it.next();
            builder.append(version.getLibraryName());
            builder.append('/');
            builder.append(version.getVersion());
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
