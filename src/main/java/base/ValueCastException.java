/*
 * ClassCastException subtype whose only constructor requires a message.
 */
package base;

public class ValueCastException extends ClassCastException {
    public ValueCastException(String message) {
        super(message);
    }
}
