/*
 * Collects the per-type encoder tables used for encoding: value encoders and object encoders keyed
 * by class, a fallback for classes found in neither table, and a flag for dropping nulls. The
 * constructor registers String, Boolean and Date as value encoders and removes those classes from
 * the object table, so each of these three maps to one kind of encoder.
 */
package encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import app.core.generic.SelfBounded;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** Configuration for {@link ObjectEncoder} and {@link ValueEncoder} encoding. */
public final class EncoderConfig implements SelfBounded<EncoderConfig> {

  public static final DateEncoder DATE_ENCODER = new DateEncoder();

  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();

  public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();

  /**
   * Defaults to the encoder that throws for every object, so a class with no registered encoder
   * fails with EncodingException.
   */
  public ObjectEncoder<Object> fallbackEncoder = UnsupportedTypeEncoder.INSTANCE;

  public boolean ignoreNulls = false;

  public EncoderConfig() {
    valueEncoders.put(String.class, StringEncoder.INSTANCE);
    objectEncoders.remove(String.class);

    valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
    objectEncoders.remove(Boolean.class);

    // Special handling of Date. value encoder always wins over a object encoder
    valueEncoders.put(Date.class, DATE_ENCODER);
    objectEncoders.remove(Date.class);
  }

  public static final class DateEncoder implements ValueEncoder<Date> {

    /**
     * Dates become text with millisecond precision and a literal Z, e.g. epoch 0 becomes
     * 1970-01-01T00:00:00.000Z; the UTC zone set in the static block is what makes that Z correct.
     */
    public static final DateFormat DATE_FORMAT =
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
      DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void encode(Date obj, ValueEncoderContext ctx) throws IOException {
      ctx.add(DATE_FORMAT.format(obj));
    }
  }
}
