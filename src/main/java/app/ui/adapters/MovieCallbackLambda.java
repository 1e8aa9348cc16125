/*
 * Supplies the shared one-argument Kotlin function that MovieAdapter passes to
 * UiUtils.setFocusBackground; it takes a focus flag and returns Unit.
 */
package app.ui.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Focus callback for movie cards that does nothing.
public final class MovieCallbackLambda extends Lambda implements Function1 {
   public static final MovieCallbackLambda INSTANCE = new MovieCallbackLambda();

   public MovieCallbackLambda() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      // A null or non-Boolean argument throws at this cast; otherwise the flag has no effect.
      boolean focused = (Boolean)value;
      Unit result = Unit.INSTANCE;
      return result;
   }
}
