/*
 * Turns a command or state type code back into its kind's ordinal; code 0 gives -1.
 */
package app.types;

/**
 * Player commands and states carry their kind as a code one above the kind's ordinal (0 stands for
 * none), so code 8 is kind 7.
 */
public final class TypeCodes {
    private TypeCodes() {
    }

    public static int ordinalOf(int code) {
        return code - 1;
    }
}
