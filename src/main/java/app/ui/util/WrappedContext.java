/*
 * ContextWrapper with no overrides; every call goes to the base context.
 */
package app.ui.util;

import android.content.Context;
import android.content.ContextWrapper;

public final class WrappedContext extends ContextWrapper {
    public WrappedContext(Context baseContext) {
        super(baseContext);
    }
}
