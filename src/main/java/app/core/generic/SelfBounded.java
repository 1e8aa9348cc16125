/*
 * Declares a marker interface whose type parameter must be a subtype of the interface itself.
 */
package app.core.generic;

public abstract interface SelfBounded<T extends SelfBounded<T>> {
}
