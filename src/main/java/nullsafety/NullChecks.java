package nullsafety;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null checks under the names the settings screens call them by.
 */
public final class NullChecks {
    /**
     * Throws when value is null and names the parameter in the message; otherwise it returns and
     * does nothing.
     */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Null-tolerant equality: two nulls are equal, and one null against a value is not.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
