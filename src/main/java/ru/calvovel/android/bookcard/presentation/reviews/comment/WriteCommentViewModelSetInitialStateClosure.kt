/*
 * Builds the first state of the write-comment screen from the review being replied to. Its thread
 * is laid out into list items and optionally expanded, and the entry matching reviewId becomes the
 * target of an initial reply request.
 */
package ru.calvovel.android.bookcard.presentation.reviews.comment

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.bookcard.domain.generator.review.IdReviewItem
import ru.calvovel.android.bookcard.domain.generator.review.ReviewItem

internal class WriteCommentViewModelSetInitialStateClosure(
    private val viewModel: WriteCommentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // The review being replied to is the only root; no next page is offered, so the full
            // thread shows at once.
            val currentItems = appendNewReviewsAction(
                listOf(reviewItem.reviewDomain),
                emptyList(),
                expandedStates,
                reviewId,
                false,
                reviewItem.ableToReply
            ).map { item ->
                if (item is ReviewItem && reviewItem.isExpanded) {
                    item.copy(isExpanded = true)
                } else {
                    item
                }
            }

            // A missing match gives -1, so no reply is requested; a match at index 2 yields
            // position 2L and a scroll to 2.
            val replyIndex = currentItems.indexOfFirst { it is IdReviewItem && it.id == reviewId }
            val replyAction = if (replyIndex >= 0) {
                UiAction.ReplySendSelected(
                    nickName = getNameForReviewItem(replyIndex, currentItems),
                    position = replyIndex.toLong(),
                    showKeyboard = true,
                    positionToScroll = replyIndex
                )
            } else {
                null
            }

            setState(
                ScreenState.Data(
                    items = currentItems,
                    initialReply = replyAction
                )
            )
        }
    }
}
