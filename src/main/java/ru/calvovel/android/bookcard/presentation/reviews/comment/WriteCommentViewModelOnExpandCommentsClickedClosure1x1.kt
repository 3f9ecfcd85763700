/*
 * Sets the model state to a copy of given screen data with its items replaced by a supplied review
 * list.
 */
package ru.calvovel.android.bookcard.presentation.reviews.comment

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.domain.generator.review.BaseReviewItem

internal class WriteCommentViewModelOnExpandCommentsClickedClosure1x1(
    private val model: WriteCommentViewModel,
    private val data: ScreenState.Data,
    private val list: List<BaseReviewItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Copies the data captured at construction rather than re-reading currentData(), so the
        // result reflects that snapshot, not the state at run time.
        model.setState(
            data.copy(
                items = list,
            )
        )
    }
}
