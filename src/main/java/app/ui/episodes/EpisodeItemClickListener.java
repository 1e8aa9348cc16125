/*
 * Focus callback for one episode card. When it is invoked with true, it passes the card's
 * bind-time position to the adapter's onItemClick if one is set, and false or a missing callback
 * does nothing. A non-Boolean argument fails the cast.
 */
package app.ui.episodes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EpisodeItemClickListener extends Lambda implements Function1 {
    public final int position;
    public final EpisodeListAdapter adapter;

    @Override
    public Object invoke(Object focus) {
        // Reports the episode position when its card gains focus.
        if ((Boolean) focus) {
            Function1 callback = this.adapter.onItemClick;
            if (callback != null) {
                callback.invoke(position);
            }
        }
        return Unit.INSTANCE;
    }

    public EpisodeItemClickListener(EpisodeListAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }
}
