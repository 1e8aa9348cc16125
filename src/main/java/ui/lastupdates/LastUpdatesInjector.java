/*
 * Injection entry point that the base fragment casts its component to.
 */
package ui.lastupdates;

public interface LastUpdatesInjector {
    void injectLastUpdatesFragment(LastUpdatesFragment fragment);
}
