/*
 * Unchecked exception that carries only a message string.
 */
package base;

public final class StateException extends RuntimeException {
    public StateException(String s) {
        super(s);
    }
}
