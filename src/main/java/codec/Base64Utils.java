package codec;

import android.util.Base64;

/** Base64 text to bytes, for the protocol's replies. */
public final class Base64Utils {
    public static byte[] base64Decode(String text) {
        // DEFAULT accepts line breaks; malformed text throws IllegalArgumentException.
        return Base64.decode(text, Base64.DEFAULT);
    }
}
