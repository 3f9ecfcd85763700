/*
 * Applies each postponed-status update from the flow to the view model's block state.
 */
package ru.calvovel.android.shared.homepage.ui.list.base

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo

class PostponedStatusCollector<T : BlockLoadedState>(
    private val model: BlockWithArtListViewModel<T>
) : FlowCollector<BookPostponedStatusUpdateInfo> {

    override suspend fun emit(value: BookPostponedStatusUpdateInfo) {
        // update retries on concurrent changes, so the mapping always applies to the latest state.
        model.uiState.update { blockState ->
            model.mapStateForBookPostponedStatusUpdate(blockState, value)
        }
    }
}
