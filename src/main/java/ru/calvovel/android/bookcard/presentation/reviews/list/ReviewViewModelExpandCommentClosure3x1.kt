/*
 * Suspend block that puts a captured adapter item list into the current Data state and publishes
 * the copy through setState.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class ReviewViewModelExpandCommentClosure3x1(
    private val viewModel: ReviewViewModel,
    private val items: List<DelegateAdapterItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When currentData() returns null, nothing is copied or set, so the call does nothing.
        viewModel.currentData()?.copy(items = items)?.also {
            viewModel.setState(it)
        }
    }
}
