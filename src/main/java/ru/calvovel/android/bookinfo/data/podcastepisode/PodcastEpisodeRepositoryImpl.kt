/*
 * Serves podcast episodes from the local database for the cache-only config. It rejects
 * non-podcast books before querying, then maps the data source's outcome to a RequestDataFailure
 * or the episode.
 */
package ru.calvovel.android.bookinfo.data.podcastepisode

import ru.calvovel.android.bookinfo.domain.podcastepisode.PodcastEpisodeConfig
import ru.calvovel.android.bookinfo.domain.podcastepisode.PodcastEpisodeRepository
import ru.calvovel.android.core.models.book.PodcastDbBook
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataFailure

internal class PodcastEpisodeRepositoryImpl(
    private val localDataSource: PodcastEpisodeLocalDataSource
) : PodcastEpisodeRepository {

    /**
     * The parameter type admits only ForceCache, so network-based configs cannot reach this
     * method.
     */
    override suspend fun getPodcastEpisode(
        config: PodcastEpisodeConfig.ForceCache
    ): Either<RequestDataFailure, PodcastDbBook> {
        val isPodcastEpisode = config.isPodcastEpisode
        // Checking the flag first means a non-podcast book never triggers a database query.
        return if (isPodcastEpisode) {
            val bookId = config.bookId
            when (val podcastEpisodeOrError = localDataSource.query(bookId)) {
                is Either.Left -> {
                    val error = podcastEpisodeOrError.value
                    // The SQLException is wrapped as a database-read failure so callers see a
                    // single failure type.
                    Either.Left(RequestDataFailure.GetFromDatabaseFailure(error))
                }

                is Either.Right -> {
                    val podcastEpisode = podcastEpisodeOrError.value
                    // A query that succeeds but finds no row still counts as a failure, so a Right
                    // result always holds a non-null episode.
                    if (podcastEpisode != null) {
                        Either.Right(podcastEpisode)
                    } else {
                        Either.Left(PodcastEpisodeConfig.Failure.DatabasePodcastEpisodeIsNull)
                    }
                }
            }
        } else {
            Either.Left(PodcastEpisodeConfig.Failure.ThisIsNotPodcastEpisode)
        }
    }
}
