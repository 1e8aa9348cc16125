/*
 * Lets one Gson TypeAdapter serve a class and all of its subtypes. Gson asks each registered
 * factory for every type it needs. create() answers only when the root is assignable from the
 * requested raw class, and it returns a fresh wrapper for each request, all delegating to the one
 * shared adapter. The wrapper checks every non-null value it reads against the requested class,
 * while writes pass straight through.
 */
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
public final class TypeHierarchyAdapterFactory implements TypeAdapterFactory {
    /**
     * Root of the hierarchy; create() serves this class and every subtype of it.
     */
    public final Class typeHierarchy;
    /**
     * Adapter shared by every type in the hierarchy, so it may produce any subtype.
     */
    public final TypeAdapter adapter;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only the erased class is compared, so a request for a generic subtype is judged by its
        // raw class alone.
        final Class<? super T> rawType = type.getRawType();
        // Types outside the hierarchy get null so Gson moves on to its next factory.
        if (!typeHierarchy.isAssignableFrom(rawType)) {
            return null;
        }
        @SuppressWarnings("unchecked")
        TypeAdapter<T> result = new TypeAdapter<T>() {
            @Override
            public T read(JsonReader reader)
                    throws IOException {
                // The cast is unchecked and tests nothing at run time; the isInstance check below
                // is the real guard.
                T result = (T) adapter.read(reader);
                // The shared adapter can return a sibling subtype; null passes through unchecked,
                // everything else must match the requested raw type.
                if (result != null && !rawType.isInstance(result)) {
                    // Example: with root Shape and subtypes Circle and Square, asking for Circle
                    // when the adapter reads a Square throws here, while asking for Shape accepts
                    // either.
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
                adapter.write(out, value);
            }
        };
        return result;
    }

    public TypeHierarchyAdapterFactory(Class typeHierarchy, TypeAdapter adapter) {
        this.typeHierarchy = typeHierarchy;
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + typeHierarchy.getName() + ",adapter=" + adapter + "]";
    }
}
