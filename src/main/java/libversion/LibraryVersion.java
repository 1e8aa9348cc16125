/*
 * Immutable pair of a library name and a version string, both required to be non-null, with value
 * equality against any LibraryVersionBase.
 */
package libversion;

public final class LibraryVersion extends LibraryVersionBase {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The name is checked before the version, so a call with both null fails with "Null
        // libraryName".
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Comparison goes through the getters, so any LibraryVersionBase with equal name and
            // version strings counts as equal, not only another LibraryVersion.
            if (o instanceof LibraryVersionBase) {
                LibraryVersionBase other = (LibraryVersionBase) o;
                if (this.libraryName.equals(other.getLibraryName()) && this.version.equals(other.getVersion())) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        int nameHash = this.libraryName.hashCode();
        int versionHash = this.version.hashCode();
        // The name hash is XORed with 1000003 and multiplied by it, with int overflow wrapping,
        // and then the version hash is XORed in. Equal name and version therefore always give
        // equal hashes, which matches equals.
        return ((nameHash ^ 1000003) * 1000003) ^ versionHash;
    }

    @Override
    public String toString() {
        // Produces, for example, LibraryVersion{libraryName=core, version=1.0}.
        StringBuilder builder = new StringBuilder();
        builder.append("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        builder.append(this.version);
        builder.append("}");
        return builder.toString();
    }
}
