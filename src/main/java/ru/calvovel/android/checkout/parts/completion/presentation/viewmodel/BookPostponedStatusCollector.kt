/*
 * Applies each postponed-status update to the gift list of the current Data state. Updates that
 * arrive while the state is anything other than Data are dropped without effect.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo

class BookPostponedStatusCollector(
    val model: CheckoutCompletionViewModel,
) : FlowCollector<BookPostponedStatusUpdateInfo> {
    override suspend fun emit(value: BookPostponedStatusUpdateInfo) {
        // A failed safe cast gives null, so run is skipped and the state stays as it is.
        val uiState = model.currentStateValue as? CheckoutCompletionUiState.Data
        uiState?.run {
            val updatedSelectGift = model.updatePostponedStatus(selectGift, value)
            model.setState(copy(selectGift = updatedSelectGift))
        }
    }
}
