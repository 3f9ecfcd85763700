/*
 * Handles each event of the next-book-in-series flow as it is emitted. OpenBook goes to the view
 * model with its forTrial flag, and the confirmation event fills the dialog's Compose states.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

class EventsCollector(
    private val viewModel: NextBookInSeriesBlockViewModel,
    private val dialogTitle: MutableState<String>,
    private val dialogVisible: MutableState<Boolean>,
) : FlowCollector<NextBookInSeriesEvents> {
    override suspend fun emit(value: NextBookInSeriesEvents) {
        when(value) {
            is NextBookInSeriesEvents.OpenBook -> viewModel.handleOpenOrPlayBook(value.forTrial)
            is NextBookInSeriesEvents.ShowConfirmTakeBookByBelverexDialog -> {
                // The title is written before the dialog is made visible, so it is already in
                // place when visibility changes.
                dialogTitle.value = value.title
                dialogVisible.value = true
            }
        }
    }
}
