package ru.calvovel.android.bookcard.presentation.reviews.comment

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.domain.generator.review.ReplyItem
import ru.calvovel.android.bookcard.domain.generator.review.ReviewItem

internal class WriteCommentViewModelOnReplyClickClosure(
    private val model: WriteCommentViewModel,
    private val index: Int,
    private val name: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = model.currentData() ?: return

        // Marks exactly the review or reply whose id matches model.reviewId as being
        // answered; all others are cleared, other item types are left alone.
        val list = state.items.map {
            when (it) {
                is ReviewItem -> it.copy(isCurrentAnswer = model.reviewId == it.id)
                is ReplyItem -> it.copy(isCurrentAnswer = model.reviewId == it.id)
                else -> it
            }
        }

        model.setState(state.copy(items = list))
        // Fires after the state update; position and the scroll target both come from index, with
        // position widened to Long.
        model.shootEvent(
            UiAction.ReplySendSelected(
                nickName = name,
                position = index.toLong(),
                showKeyboard = true,
                positionToScroll = index
            )
        )
    }
}
