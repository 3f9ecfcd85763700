/*
 * Collects next-book-in-series events and handles each one: a confirmation event fills two Compose
 * states, while an open event is passed to the view model.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class NextBookInSeriesEventCollector(
    private val viewModel: NextBookInSeriesBlockViewModel,
    private val titleState: MutableState<String>,
    private val visibleState: MutableState<Boolean>
): FlowCollector<NextBookInSeriesEvents> {

    override suspend fun emit(value: NextBookInSeriesEvents) {
        when(value) {
            is NextBookInSeriesEvents.ShowConfirmTakeBookByBelverexDialog -> {
                titleState.value = value.title
                // Readers of visibleState see true only after titleState already holds this
                // event's title.
                visibleState.value = true
            }
            is NextBookInSeriesEvents.OpenBook -> {
                viewModel.handleOpenOrPlayBook(value.forTrial)
            }
        }
    }
}
