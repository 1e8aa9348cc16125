package libversion;

import android.content.Context;

import s7.u_2;

public final class LibraryVersionFactory implements s7.f_2 {

    public final LibraryVersionComponents.VersionExtractor extractor;
    public final String libraryName;

    public LibraryVersionFactory(String libraryName, LibraryVersionComponents.VersionExtractor extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    @Override
    public Object a(s7.d_2 container) {
        // The extractor receives the container's Context. A null result throws
        // NullPointerException from the LibraryVersion constructor when the component is resolved,
        // not when this factory is built.
        return new LibraryVersion(this.libraryName, this.extractor.extract((Context) ((u_2) container).a(Context.class)));
    }
}
