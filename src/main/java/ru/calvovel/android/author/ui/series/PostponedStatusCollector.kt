/*
 * Applies each emitted postponed-status update to the UI state. The value is cast to
 * BookPostponedStatusUpdateInfo, and a Data state's sequences are rebuilt by the model's
 * mapPostponedStatusUpdate.
 */
package ru.calvovel.android.author.ui.series

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo

class PostponedStatusCollector<T>(
    val model: AuthorSeriesFlowViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val bookPostponedInfo = value as BookPostponedStatusUpdateInfo
        model.mutableUiState.update { state ->
            if (state is AuthorSequenceUiState.Data) {
                state.copy(model.mapPostponedStatusUpdate(state.sequences, bookPostponedInfo))
            } else {
                // Updates that arrive while the state is not Data are discarded, not queued.
                state
            }
        }
    }
}
