package media.util;

import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import com.google.android.exoplayer2.util.ParsableByteArray;

public class TsUtil {

    /**
     * Reads a PCR timestamp at {@code position} in {@code packet}.
     *
     * @param buffer The packet buffer.
     * @param position The position of this packet relative to the start of the buffer.
     * @param pcrPid The PCR PID.
     * @return The PCR timestamp, or {@code -9223372036854775807L} if there is none.
     */
    public static long readPcrTimestamp(ParsableByteArray buffer, int position, int pcrPid) {
        buffer.setPosition(position);
        if (buffer.bytesLeft() < 5) {
            // -9223372036854775807L is Long.MIN_VALUE + 1 and means "no timestamp". Every failure
            // path returns it.
            return -9223372036854775807L;
        }
        int packetHeader = buffer.readInt();
        // Bit 23 of the header value. A packet flagged as errored yields no timestamp.
        if ((packetHeader & 0x800000) != 0) {
            // transport_error_indicator != 0
            return -9223372036854775807L;
        }
        // The PID occupies 13 bits, bits 8 to 20. Packets on other PIDs are ignored.
        if (((packetHeader & 0x001FFF00) >> 8) != pcrPid) {
            return -9223372036854775807L;
        }
        // Only packets with an adaptation field can carry a PCR.
        boolean adaptationFieldExists = (packetHeader & 0x20) != 0;
        if (!adaptationFieldExists) {
            return -9223372036854775807L;
        }
        if (buffer.readUnsignedByte() < 7 || buffer.bytesLeft() < 7) {
            return -9223372036854775807L;
        }
        boolean pcrFlagSet = (buffer.readUnsignedByte() & 0x10) == 16; // 0b10000
        if (pcrFlagSet) {
            byte[] pcrBytes = new byte[6];
            buffer.readBytes(pcrBytes, 0, 6);
            // Builds the 33-bit PCR base from 32 bits of bytes 0 to 3 plus the top bit of byte 4.
            // Masking with 0xFFL stops negative bytes from sign-extending. Example: bytes 00 00 00
            // 01 80 give (1 << 1) | 1 = 3. The 9-bit extension in bytes 4 to 5 is dropped.
            long pcrWithoutExtension =
                    ((pcrBytes[0] & 0xFFL) << 25)
                            | ((pcrBytes[1] & 0xFFL) << 17)
                            | ((pcrBytes[2] & 0xFFL) << 9)
                            | ((pcrBytes[3] & 0xFFL) << 1)
                            | ((pcrBytes[4] & 0xFFL) >> 7);
            return pcrWithoutExtension;
        } else {
            return -9223372036854775807L;
        }
    }

    /**
     * Appends an unqualified class name and the {@linkplain System#identityHashCode(Object) identity
     * hash code} of {@code o} to the given builder, or {@code "null"} if {@code o} is null.
     */
    public static void appendIdentity(Object o, StringBuilder out) {
        String identityHashCode;
        // A null object appends only "null", with no class name or brace.
        if (o == null) {
            identityHashCode = "null";
        } else {
            String className = o.getClass().getSimpleName();
            // Anonymous classes have an empty simple name. The full name is then cut after its
            // last dot, e.g. "a.b.Foo$1" becomes "Foo$1".
            if (className.length() <= 0) {
                className = (o.getClass()).getName();
                int cursor = className.lastIndexOf('.');
                className = cursor > 0 ? className.substring( cursor + 1) : className;
            }
            // The '{' is appended here and is not closed by this method.
            out.append(className).append('{');
            identityHashCode = Integer.toHexString(System.identityHashCode(o));

        }
        out.append(identityHashCode);
    }

    public static void checkArgument(boolean goAlt, String message) {
        if(!goAlt) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Checks whether the given {@code media} is a MediaStore URI.
     *
     * @param media The media to check.
     * @return Whether the URI is a MediaStore URI.
     */
    public static boolean isMediaStoreUri(
            Uri media) {
        return media != null && "content".equals(media.getScheme()) && "media".equals(media.getAuthority());
    }

    public static boolean isValidSize(int width, int height) {
        // Integer.MIN_VALUE marks an unset dimension and is rejected.
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE) {
            return false;
        }
        // Both limits must hold. For example, 512x384 passes and 513x100 fails. Other negative
        // values pass.
        if (width <= 512 && height <= 384) {
            return true;
        }
        return false;
    }

    /**
     * Sets the hint of {@code editorInfo} from the first parent of {@code view} that provides one.
     *
     * <p>The view's parents are searched upwards. Nothing is done if {@code inputConnection} is null
     * or the editor info already has a hint.
     *
     * @param inputConnection The input connection, or {@code null}.
     * @param editorInfo The editor info to set the hint on.
     * @param view The view whose parents are searched for a hint.
     * @return The {@code inputConnection} that was passed in.
     */
    public static InputConnection setHintFromParent(
            InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection != null && editorInfo.hintText == null) {
            // The walk stops at the first parent that is not a View, i.e. the top of the view
            // hierarchy.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                // Only the nearest matching ancestor is used, even if it supplies no hint.
                if (parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) parent).getHint();
                    break;
                }
            }
        }
        return inputConnection;
    }
}
