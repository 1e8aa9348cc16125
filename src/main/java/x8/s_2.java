package x8;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adapter factory for a whole type hierarchy. Values read by the wrapped adapter must be
 * instances of the requested type.
 */
public final class s_2 implements TypeAdapterFactory {
    /**
     * Root of the hierarchy; create() serves this class and every subtype of it.
     */
    public final Class e;
    /**
     * Adapter shared by every type in the hierarchy, so it may produce any subtype.
     */
    public final TypeAdapter f;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        // Types outside the hierarchy get null so Gson moves on to its next factory.
        if (!e.isAssignableFrom(rawType)) {
            return null;
        }
        @SuppressWarnings("unchecked")
        TypeAdapter<T> result = new TypeAdapter<T>() {
            @Override
            public T read(JsonReader reader)
                    throws IOException {
                T result = (T) f.read(reader);
                // The shared adapter can return a sibling subtype; null passes through unchecked,
                // everything else must match the requested raw type.
                if (result != null && !rawType.isInstance(result)) {
                    throw new JsonSyntaxException("Expected a " + rawType.getName()
                            + " but was " + result.getClass().getName());
                }
                return result;
            }

            @Override
            public void write(JsonWriter out, T value)
                    throws IOException {
                // Writing is not checked: any value of the hierarchy goes straight to the shared
                // adapter.
                f.write(out, value);
            }
        };
        return result;
    }

    public s_2(Class typeHierarchy, TypeAdapter adapter) {
        this.e = typeHierarchy;
        this.f = adapter;
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + e.getName() + "," + "adapter" + "=" + f + "]";
    }
}
