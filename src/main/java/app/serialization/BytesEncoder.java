/*
 * Turns a ContentItem into a byte array for the datatransport layer: Encoders.ENCODER renders it
 * as text, which is then encoded as UTF-8.
 */
package app.serialization;

import java.nio.charset.Charset;

import com.google.android.datatransport.Transformer;

import app.model3.ContentItem;

public final class BytesEncoder implements Transformer<ContentItem, byte[]> {
    public static final BytesEncoder INSTANCE = new BytesEncoder();

    @Override
    public byte[] apply(ContentItem obj) {
        return Encoders.ENCODER.encode(obj).getBytes(Charset.forName("UTF-8"));
    }
}
