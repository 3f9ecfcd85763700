/*
 * Turns block-user events into an update of the view model's current reviews state, hiding the
 * blocked user's texts. It reads the view model's mutable state, rebuilds the review list with
 * copy calls, and emits a new data object back into that same state. If the state does not
 * currently hold review data, the event is ignored.
 */
package ru.calvovel.android.sequence.ui.reviews

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.block.domain.BlockUserReviewsEventData

class BlockUserStateCollector(
    private val model: SequenceReviewsViewModel,
) : FlowCollector<BlockUserReviewsEventData> {
    override suspend fun emit(value: BlockUserReviewsEventData) {
        // Texts written by the blocked user are replaced with a placeholder
        (model.mutableUiState.value as? SequenceReviewsUiState.SequenceReviewsData)?.let { data ->
            val updReviews =
                if (value.isReply) {
                    // For a reply event, only nested replies are checked. A top-level review by
                    // the same user keeps its text, and every top-level review is copied even when
                    // none of its replies match.
                    data.reviews.map {
                        it.copy(
                            replies =
                                it.replies.map { nestedReview ->
                                    if (nestedReview.reviewHeaderUiState.userId == value.userId) {
                                        // The text is set to null, expansion is reset, and the
                                        // string resource is set to mark the reply as blocked; the
                                        // header and all other fields are kept.
                                        nestedReview.copy(
                                            reviewTextUiState =
                                                nestedReview.reviewTextUiState.copy(
                                                    text = null,
                                                    blockedTextResId = R.string.user_blocked_by_you,
                                                    isExpanded = false,
                                                ),
                                        )
                                    } else {
                                        nestedReview
                                    }
                                },
                        )
                    }
                } else {
                    // For a top-level event, replies are left untouched, so a reply by the same
                    // user still shows its text.
                    data.reviews.map {
                        if (it.reviewHeaderUiState.userId == value.userId) {
                            it.copy(
                                reviewTextUiState =
                                    it.reviewTextUiState.copy(
                                        text = null,
                                        blockedTextResId = R.string.user_blocked_by_you,
                                        isExpanded = false,
                                    ),
                            )
                        } else {
                            it
                        }
                    }
                }
            // Emitting a freshly built copy, rather than editing the list in place, hands
            // observers a new state value that holds the updated reviews.
            model.mutableUiState.emit(
                data.copy(
                    reviews = updReviews,
                ),
            )
        }
    }
}
