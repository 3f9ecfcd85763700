/*
 * Contract for loading podcast episodes from a URL, giving either a State or the episode list;
 * callers that omit saveBookPolicy get SaveBookPolicy.Default.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo
import ru.calvovel.android.core.utils.Either

interface PodcastEpisodesListFoundationRepository {
    suspend fun loadBooks(
        url: String,
        saveBookPolicy: SaveBookPolicy = SaveBookPolicy.Default
    ): Either<State, List<PodcastBookInfo>>
}
