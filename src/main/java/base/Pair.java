/*
 * Immutable, serializable two-value holder with value-based equality and a "(first, second)" text
 * form.
 */
package base;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }

    @Override
    public int hashCode() {
        // Null parts hash as 0; for example, a first hash of 1 and a second hash of 2 give 1 * 31
        // + 2 = 33.
        return (first == null ? 0 : first.hashCode()) * 31 + (second != null ? second.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any Pair can match whatever its type arguments are, because only the two components are
        // compared, null-safely.
        if (!(other instanceof Pair)) return false;
        Pair pair = (Pair) other;
        if (!Intrinsics.areEqual(first, pair.first)) return false;
        if (!Intrinsics.areEqual(second, pair.second)) return false;
        return true;
    }
}
