/*
 * Domain contract for fetching a podcast episode; it takes only the ForceCache config and yields
 * either a RequestDataFailure or a non-null episode.
 */
package ru.calvovel.android.bookinfo.domain.podcastepisode

import ru.calvovel.android.core.models.book.PodcastDbBook
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataFailure

interface PodcastEpisodeRepository {

    suspend fun getPodcastEpisode(
        config: PodcastEpisodeConfig.ForceCache
    ): Either<RequestDataFailure, PodcastDbBook>

}
