/*
 * Singleton marker value whose toString prints kotlin.Unit.
 */
package base;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
