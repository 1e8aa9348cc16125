/*
 * Captures a full generic type, such as List<String>, so it can be carried and compared at run
 * time. Gson's type helpers canonicalize the type and find its raw class.
 */
package reflect.token;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    public TypeToken() {
        // Works only for a subclass that names the type argument. For example, new
        // TypeToken<List<String>>(){} gives type List<String> and rawType List, while a subclass
        // with no type argument throws.
        Type t = getClass().getGenericSuperclass();
        if (t instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        type = $Gson$Types.canonicalize(((ParameterizedType) t).getActualTypeArguments()[0]);
        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        // The hash is computed once, since type never changes after construction.
        hash = type.hashCode();
    }

    public TypeToken(final Type type) {
        this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(final Object obj) {
        return obj instanceof TypeToken && $Gson$Types.equals(type, ((TypeToken<?>) obj).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
