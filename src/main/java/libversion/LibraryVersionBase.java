package libversion;

/** A library's name and version, as LibraryVersion holds them. */
public abstract class LibraryVersionBase {

    /**
     * Subclasses supply both values. This class stores nothing.
     */
    public abstract String getLibraryName();

    public abstract String getVersion();
}
