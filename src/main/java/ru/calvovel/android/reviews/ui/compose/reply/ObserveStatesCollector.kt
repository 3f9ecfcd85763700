/*
 * Applies block-user events to the reply screen's state. Each BlockUserReviewsEventData from the
 * view model's block-user subscription rewrites mutableUiState. Reply events mask the matching
 * replies, and other events hide the reviewed comment itself when its author matches.
 */
package ru.calvovel.android.reviews.ui.compose.reply

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.block.domain.BlockUserReviewsEventData

internal class ObserveStatesCollector(private val model: WriteReplyForCommentViewModel) :
    FlowCollector<BlockUserReviewsEventData> {
    override suspend fun emit(value: BlockUserReviewsEventData) {
        val uiState = model.mutableUiState.value

        // Events that arrive while the screen is loading or in error are dropped, because only the
        // data state holds a review to update.
        if (uiState is WriteReplyForCommentUiState.WriteReplyForCommentData) {
            model.mutableUiState.emit(
                uiState.copy(
                    reviewUiState = when (value.isReply) {
                        true -> {
                            uiState.reviewUiState.copy(
                                replies = uiState.reviewUiState.replies.map { reply ->
                                    when (reply.reviewHeaderUiState.userId == value.userId) {
                                        true -> {
                                            reply.copy(
                                                reviewTextUiState = reply.reviewTextUiState.copy(
                                                    text = null,
                                                    blockedTextResId = R.string.user_blocked_by_you,
                                                    canTextExpand = false,
                                                )
                                            )
                                        }
                                        false -> reply
                                    }
                                }
                            )
                        }

                        false -> {
                            when (uiState.reviewUiState.reviewHeaderUiState.userId == value.userId) {
                                // Setting isHiddenByUser also removes the reply input, because
                                // writeReplyBottomBar draws it only while this flag is false.
                                true -> uiState.reviewUiState.copy(isHiddenByUser = true)
                                false -> uiState.reviewUiState
                            }
                        }
                    }
                )
            )
        }
    }

}
