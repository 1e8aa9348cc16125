/*
 * NullPointerException subtype with both message and no-message constructors.
 */
package base;

public class NullValueException extends NullPointerException {
    public NullValueException() {
        super();
    }

    public NullValueException(String message) {
        super(message);
    }
}
