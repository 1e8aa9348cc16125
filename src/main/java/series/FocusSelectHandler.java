/*
 * Focus callback for one card. When the card gains focus, it records the card's position as the
 * adapter's selectedPosition and reports the item and position to the adapter's listener; losing
 * focus does nothing.
 */
package series;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusSelectHandler extends Lambda implements Function1 {
    public final SeriesAdapter adapter;
    public final int position;

    public FocusSelectHandler(SeriesAdapter seriesAdapter, int position) {
        super(1);
        this.adapter = seriesAdapter;
        this.position = position;
    }

    @Override
    public Object invoke(Object hasFocus) {
        // A null argument throws on unboxing.
        if ((Boolean) hasFocus) {
            SeriesAdapter seriesAdapter = this.adapter;
            seriesAdapter.selectedPosition = this.position;
            seriesAdapter.listener.onItemSelected(seriesAdapter.movies.get(this.position), this.position);
        }

        return Unit.INSTANCE;
    }
}
