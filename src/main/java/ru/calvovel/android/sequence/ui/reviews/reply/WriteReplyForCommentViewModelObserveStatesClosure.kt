/*
 * Keeps the reply screen's state in step with block-user events. A suspend function object, run
 * with a coroutine scope, collects the view model's block event stream and hands each event to a
 * collector that rewrites the current UI state. For a reply event, each reply by the blocked user
 * gets the blocked-by-you text and is collapsed; otherwise the main review is flagged as blocked
 * if that user wrote it. States other than loaded data are left as they are.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.sequence.R
import ru.calvovel.android.sequence.ui.reviews.item.ReviewTextUiState
import ru.calvovel.android.sequence.ui.reviews.item.ReviewUiState
import ru.calvovel.android.user.block.domain.BlockUserReviewsEventData

internal class WriteReplyForCommentViewModelObserveStatesClosure(
    private val viewModel: WriteReplyForCommentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the stream ends, so this runs as long as the calling coroutine
        // does; the scope argument is not used.
        viewModel.observeBlockUserReviewsEvents().collect(ObserveStatesCollector(viewModel))
    }

    class ObserveStatesCollector(
        private val viewModel: WriteReplyForCommentViewModel
    ) : FlowCollector<BlockUserReviewsEventData> {

        // Marks content of the blocked user as blocked in the current state.
        override suspend fun emit(value: BlockUserReviewsEventData) {
            with (viewModel) {
                // The safe cast gives null while loading or on error, and the event is then
                // dropped rather than kept for later.
                val data = mutableUiState.value as? WriteReplyForCommentUiState.WriteReplyForCommentData
                if (data != null) {
                    // isReply picks which part changes: the replies list or the main review, never
                    // both.
                    mutableUiState.emit(data.copy(reviewUiState = if (value.isReply) {
                        data.reviewUiState.copy(
                            replies = data.reviewUiState.replies.map { reviewUiState ->
                                when (reviewUiState.reviewHeaderUiState.userId) {
                                    // Example: userId 7 with isReply true and replies by users 7,
                                    // 3, 7 makes the first and third show the blocked text with
                                    // text null, while user 3's reply stays unchanged.
                                    value.userId -> reviewUiState.copy(
                                        reviewTextUiState = reviewUiState
                                            .reviewTextUiState
                                            .copy(
                                                text = null,
                                                textRes = R.string.user_blocked_by_you,
                                                isExpanded = false
                                            )
                                    )

                                    else -> reviewUiState
                                }
                            }
                        )
                    } else {
                        when (data.reviewUiState.reviewHeaderUiState.userId) {
                            value.userId -> data.reviewUiState.copy(isBlocked = true)
                            else -> data.reviewUiState
                        }
                    }
                    ))
                }
            }
        }
    }
}
