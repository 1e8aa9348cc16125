package libversion;

import android.content.Context;

import s7.k_2;

public class LibraryVersionComponents {

    public interface VersionExtractor<T> {
        String extract(T element);
    }

    public static s7.c_2<?> constantComponent(String libraryName, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        s7.c_2.b_2 builder = s7.c_2.a(LibraryVersionBase.class);
        builder.d = 1;
        // The component always yields this one prebuilt instance.
        builder.e = new s7.b_2(libraryVersion, 1);
        return builder.b();
    }

    public static s7.c_2<?> contextComponent(String libraryName, final VersionExtractor<Context> extractor) {
        LibraryVersionFactory versionFactory = new LibraryVersionFactory(libraryName, extractor);

        Class<LibraryVersionBase> apiType = LibraryVersionBase.class;
        s7.c_2.b_2 component = s7.c_2.a(apiType);
        component.d = 1;
        // LibraryVersionFactory.a fetches Context.class from the container, so Context.class is
        // named here as well.
        component.a(new k_2(Context.class, 1, 0));
        component.e = versionFactory;
        return component.b();
    }


}
