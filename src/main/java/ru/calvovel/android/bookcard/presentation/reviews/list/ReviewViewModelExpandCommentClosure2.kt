/*
 * Suspend block that swaps the item list of the current Data state for a copy of the captured list
 * and publishes the result through setState.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class ReviewViewModelExpandCommentClosure2(
    private val viewModel: ReviewViewModel,
    private val currentList: List<DelegateAdapterItem>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state must already be ReviewUIState.Data and currentList must be non-null, or the
        // cast or the !! throws instead of skipping the update.
        val currentState = viewModel.currentStateValue as ReviewUIState.Data
        currentState.copy(items = currentList?.toList()!!).also {
            viewModel.setState(it)
        }
    }
}
