/*
 * Swaps a precomputed item list into the model's current screen data when run as a coroutine.
 */
package ru.calvovel.android.bookcard.presentation.reviews.comment

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class WriteCommentViewModelExpandReviewClosure1x1(
    private val model: WriteCommentViewModel,
    private val items: List<DelegateAdapterItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When currentData() is null, the elvis returns before setState, so nothing is written.
        model.setState(model.currentData()?.copy(items = items) ?: return)
    }
}
