/*
 * Rejects every object it is given by throwing EncodingException; EncoderConfig uses its single
 * instance as the default fallback encoder.
 */
package encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** Fallback {@link ObjectEncoder} that throws an {@link EncodingException} for any type. */
public final class UnsupportedTypeEncoder implements ObjectEncoder<Object> {
  public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

  @Override
  public void encode(Object obj, ObjectEncoderContext ctx) {
    // The message uses the canonical class name, which Java gives as null for anonymous and local
    // classes.
    throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
