/*
 * Passes the episodes pagination repository's state flow through unchanged, reading that property
 * on each call and adding no mapping or filtering.
 */
package ru.calvovel.android.bookcard.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.foundation.booklist.domain.EpisodesListPaginationFoundationRepository

public class GetEpisodesPaginationLoadingStateUseCase(
    private val episodesListPaginationFoundationRepository: EpisodesListPaginationFoundationRepository,
) {
    public operator fun invoke(): Flow<State> =
        episodesListPaginationFoundationRepository.state
}
