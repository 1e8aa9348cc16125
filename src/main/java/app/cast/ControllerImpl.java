/*
 * Concrete connection stub; it holds the cast context that the inherited transaction handlers
 * reach by casting themselves.
 */
package app.cast;

public final class ControllerImpl extends CastConnectionStub {
    public final com.google.android.gms.cast.framework.a_2 castContext;

    public ControllerImpl(com.google.android.gms.cast.framework.a_2 castContext) {
        super();
        this.castContext = castContext;
    }
}
