package app.serialization;

import java.nio.charset.Charset;

import transform.ValueTransformer;

import app.model3.ContentItem;

public final class BytesEncoder implements ValueTransformer {
    public static final BytesEncoder INSTANCE = new BytesEncoder();

    @Override
    public Object apply(Object obj) {
        return Encoders.ENCODER.encode((ContentItem) obj).getBytes(Charset.forName("UTF-8"));
    }
}
