/*
 * Hands out the paged art list repository's State as a StateFlow, so collectors get the current
 * value at once and then each change.
 */
package ru.calvovel.android.foundation.booklist.domain

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.models.State

class SubscribeStateArtListUseCase(private val paginationRepository: ArtListPaginationFoundationRepository) {
    operator fun invoke(): StateFlow<State> = paginationRepository.state
}
