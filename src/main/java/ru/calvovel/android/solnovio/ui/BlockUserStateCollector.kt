/*
 * Reacts to block-user events by rewriting the view model's current screen state. It reads the
 * mutable UI state and, only when that state holds loaded data, emits a copy in which reviews by
 * the event's user lose their text. The isReply flag picks which level is scanned: either the
 * replies nested under each top-level comment or the top-level comments themselves, never both.
 */
package ru.calvovel.android.solnovio.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.reviews.ui.compose.item.ReviewTextUiState
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.block.domain.BlockUserReviewsEventData

internal class BlockUserStateCollector(private val viewModel: SolnoVioViewModel) : FlowCollector<BlockUserReviewsEventData> {

    // Replaces the text of the blocked user's comments (or replies) with a "blocked" notice
    override suspend fun emit(value: BlockUserReviewsEventData) {
        (viewModel.mutableUiState.value as? SolnoVioUiState.SolnoVioData)?.let { data ->
            viewModel.mutableUiState.emit(
                data.copy(
                    comments = if (value.isReply) {
                        data.comments.map { uiState ->
                            uiState.copy(
                                replies = uiState.replies.map {
                                    // Matching is by header user id only, and the top-level
                                    // comments themselves are kept unchanged on this path.
                                    if (it.reviewHeaderUiState.userId == value.userId) {
                                        // Clearing text and canTextExpand lets the blocked notice
                                        // stand in for the body without an expand control.
                                        it.copy(
                                            reviewTextUiState = it.reviewTextUiState.copy(
                                                text = null,
                                                blockedTextResId = R.string.user_blocked_by_you,
                                                canTextExpand = false
                                            )
                                        )
                                    } else {
                                        it
                                    }
                                }
                            )
                        }
                    } else {
                        // On this path nested replies stay untouched, even those by the same user.
                        data.comments.map {
                            if (it.reviewHeaderUiState.userId == value.userId) {
                                it.copy(
                                    reviewTextUiState = it.reviewTextUiState.copy(
                                        text = null,
                                        blockedTextResId = R.string.user_blocked_by_you,
                                        canTextExpand = false
                                    )
                                )
                            } else {
                                it
                            }
                        }
                    }
                )
            )
        }
    }
}
