package app.repository

import com.velvenor.app.data.model.series.seriesInfo.SeriesInfo

/** The series info request handed to SafeCall: fetches the info and stores its episodes. */
class SeriesInfoRepoGetSeriesInfo(private val repo: SeriesEpisodesRepo, private val seriesId: String) : suspend () -> SeriesInfo {
    /**
     * Throws pass straight out, so SafeCall can turn them into an error result.
     */
    override suspend fun invoke(): SeriesInfo = repo.fetchSeriesEpisodes(seriesId)
}
