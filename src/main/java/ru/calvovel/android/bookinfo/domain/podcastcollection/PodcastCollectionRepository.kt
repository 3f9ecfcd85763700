/*
 * Declares the suspend lookup that turns a PodcastCollectionConfig into either a
 * RequestDataFailure or a PodcastCollectionDb, with no exception for the expected failure cases.
 */
package ru.calvovel.android.bookinfo.domain.podcastcollection

import ru.calvovel.android.core.models.book.PodcastCollectionDb
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataFailure

interface PodcastCollectionRepository {
    suspend fun getPodcastCollection(
        config: PodcastCollectionConfig
    ): Either<RequestDataFailure, PodcastCollectionDb>
}
