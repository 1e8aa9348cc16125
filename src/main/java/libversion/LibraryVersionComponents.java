/*
 * Builds Firebase components that each add one LibraryVersionBase to the container's set for that
 * type. constantComponent returns a fixed name and version. contextComponent computes the version
 * from the container's Context through a VersionExtractor.
 */
package libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponents {

    /**
     * Turns an element, a Context in contextComponent, into a version string. A null result makes
     * the LibraryVersion constructor throw.
     */
    public interface VersionExtractor<T> {
        String extract(T element);
    }

    public static Component<?> constantComponent(String libraryName, String version) {
        // The LibraryVersion is created once, here, so a null argument fails at build time and the
        // factory always returns this same object.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder<LibraryVersionBase> builder = Component.intoSetBuilder(LibraryVersionBase.class);
        builder.factory(container -> libraryVersion);
        return builder.build();
    }

    public static Component<?> contextComponent(String libraryName, final VersionExtractor<Context> extractor) {
        LibraryVersionFactory versionFactory = new LibraryVersionFactory(libraryName, extractor);

        Class<LibraryVersionBase> apiType = LibraryVersionBase.class;
        Component.Builder<LibraryVersionBase> component = Component.intoSetBuilder(apiType);
        // LibraryVersionFactory.create fetches Context.class from the container, so Context.class is
        // named here as well.
        component.add(Dependency.required(Context.class));
        component.factory(versionFactory);
        return component.build();
    }


}
