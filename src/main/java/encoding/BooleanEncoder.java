/*
 * Passes each Boolean straight to the value encoding context through one shared stateless
 * instance, which EncoderConfig registers for the Boolean class.
 */
package encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/** Encodes Boolean into a ValueEncoderContext as is. */
public final class BooleanEncoder implements ValueEncoder<Boolean> {
  public static final BooleanEncoder INSTANCE = new BooleanEncoder();

  @Override
  public void encode(Boolean obj, ValueEncoderContext ctx) throws IOException {
    ctx.add(obj);
  }
}
