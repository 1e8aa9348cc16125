/*
 * Component factory that creates a LibraryVersion on each call. It fetches the Context from the
 * container, passes it to the stored extractor, and pairs the result with the stored library name.
 */
package libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionFactory implements ComponentFactory<LibraryVersionBase> {

    public final LibraryVersionComponents.VersionExtractor extractor;
    public final String libraryName;

    public LibraryVersionFactory(String libraryName, LibraryVersionComponents.VersionExtractor extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    @Override
    public LibraryVersionBase create(ComponentContainer container) {
        // A null library name or a null extracted version makes the LibraryVersion constructor
        // throw NullPointerException here, when the component is created rather than when it is
        // registered.
        return new LibraryVersion(this.libraryName, this.extractor.extract(container.get(Context.class)));
    }
}
