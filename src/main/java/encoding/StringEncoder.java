/*
 * Passes each String straight to the value encoding context through one shared stateless instance,
 * which EncoderConfig registers for the String class.
 */
package encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/** Encodes String into a {@link ValueEncoderContext} as is. */
public final class StringEncoder implements ValueEncoder<String> {
  public static final StringEncoder INSTANCE = new StringEncoder();

  @Override
  public void encode(String obj, ValueEncoderContext ctx) throws IOException {
    ctx.add(obj);
  }
}
