package libversion;

/** Gives the libraries' name/version string. */
public interface VersionInfoProvider {

    /**
     * Returns one combined name/version string. It takes no arguments.
     */
    String getVersionInfo();
}
