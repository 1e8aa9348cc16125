/*
 * Updates a season row's current-position counter from an episode position passed by the inner
 * list's focus callback, so position 2, the third card, displays 3.
 */
package app.ui.episodes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeasonPositionListener extends Lambda implements Function1 {
    public final SeasonAdapter.SeasonViewHolder holder;

    @Override
    public Object invoke(Object position) {
        int intValue = ((Number) position).intValue();
        // Positions are shown one-based.
        holder.currentPositionText.setText(String.valueOf(intValue + 1));
        return Unit.INSTANCE;
    }

    public SeasonPositionListener(SeasonAdapter.SeasonViewHolder holder) {
        super(1);
        this.holder = holder;
    }
}
