/*
 * A two-argument function that plays an episode: both arguments go to activity.playEpisode, and it
 * returns Unit.
 */
package series;

import com.velvenor.app.ui.series.SeriesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ClickPositionAction extends Lambda implements Function2 {

    public final SeriesActivity activity;

    public ClickPositionAction(SeriesActivity seriesActivity) {
        super(2);
        this.activity = seriesActivity;
    }

    @Override
    public Object invoke(Object num, Object num2) {
        // Each argument must be a Number or the cast throws, and fractions are truncated.
        this.activity.playEpisode(((Number) num).intValue(), ((Number) num2).intValue());
        return Unit.INSTANCE;
    }
}
