package series;

import com.velvenor.app.ui.series.SeriesActivity;

/**
 * Two-argument callback that plays an episode from its season and episode index.
 */
public final class ClickPositionAction extends wb.f_2 implements vb.p_2 {

    public final SeriesActivity activity;

    public ClickPositionAction(SeriesActivity seriesActivity) {
        super(2);
        this.activity = seriesActivity;
    }

    @Override
    public Object i(Object num, Object num2) {
        // Both arguments must be Numbers, or the cast throws.
        this.activity.playEpisode(((Number) num).intValue(), ((Number) num2).intValue());
        return lb.k_2.a;
    }
}
