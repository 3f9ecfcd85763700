/*
 * Exposes the pagination repository's episodes flow directly; each call reads that repository
 * property and adds no loading or mapping.
 */
package ru.calvovel.android.foundation.booklist.domain

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.models.book.domain.PodcastBookInfo

class GetPaginatedEpisodesListFlowUseCase(
    private val episodesListPaginationFoundationRepository: EpisodesListPaginationFoundationRepository
) {
    operator fun invoke(): Flow<List<PodcastBookInfo>> = episodesListPaginationFoundationRepository.episodes
}
