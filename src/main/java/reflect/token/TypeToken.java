package reflect.token;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Captures a generic type at runtime; the no-arg constructor must be called from an anonymous
 * subclass that supplies the type argument.
 */
public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    public TypeToken() {
        Type t = getClass().getGenericSuperclass();
        // A raw subclass has no type argument to read, so construction fails here rather than
        // later.
        if (t instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        type = w8.a_2.a(((ParameterizedType) t).getActualTypeArguments()[0]);
        rawType = (Class<? super T>) w8.a_2.e(type);
        // Hash is computed once; equals and hashCode rely on the normalized type.
        hash = type.hashCode();
    }

    public TypeToken(final Type type) {
        this.type = w8.a_2.a(Objects.requireNonNull(type));
        rawType = (Class<? super T>) w8.a_2.e(this.type);
        hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(final Object obj) {
        return obj instanceof TypeToken && w8.a_2.c(type, ((TypeToken<?>) obj).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return w8.a_2.i(type);
    }
}
