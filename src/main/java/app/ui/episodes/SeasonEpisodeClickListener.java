/*
 * Two-argument callback that passes an episode play event from an inner EpisodeListAdapter up to
 * SeasonAdapter. It drops the episode and calls onEpisodeClick with the season index fixed at bind
 * time and the episode's position within that season, if a callback is set.
 */
package app.ui.episodes;

import com.velvenor.app.data.model.series.EpisodeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SeasonEpisodeClickListener extends Lambda implements Function2 {
    public final int seasonIndex;
    public final SeasonAdapter seasonAdapter;


    @Override
    public Object invoke(Object episode, Object position) {
        // The episode is cast but not passed on, and an argument that is not an EpisodeModel still
        // fails the cast.
        EpisodeModel model = (EpisodeModel) episode;
        int positionInSeason = ((Number) position).intValue();
        Function2 callback = seasonAdapter.onEpisodeClick;
        if (callback != null) {
            callback.invoke(seasonIndex, positionInSeason);
        }
        return Unit.INSTANCE;
    }

    public SeasonEpisodeClickListener(SeasonAdapter seasonAdapter, int seasonIndex) {
        super(2);
        this.seasonAdapter = seasonAdapter;
        this.seasonIndex = seasonIndex;
    }
}
