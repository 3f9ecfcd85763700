/*
 * Collects the screen's state history and drives WriteCommentFragment from it. A Data state
 * renders its items, FinishReply returns the review through a fragment result and closes the
 * screen, and Empty does nothing.
 */
package ru.calvovel.android.bookcard.presentation.reviews.comment

import androidx.core.os.bundleOf

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.core.extentions.History

class ScreenStateCollector<T>(
    private val fragment: WriteCommentFragment
) : FlowCollector<History<ScreenState>> {
    override suspend fun emit(value: History<ScreenState>) {
        val current = value.current
        val previous = value.previous
        // The reply from a Data state is forwarded only when shouldScrollToPosition approves the
        // change from previous to current; every other case yields null.
        val replyAction = if (fragment.shouldScrollToPosition(previous, current)) {
            when (val state = current) {
                is ScreenState.Data -> {
                    state.initialReply
                }

                else -> {
                    null
                }
            }
        } else {
            null
        }
        when (val state = current) {
            is ScreenState.Data -> {
                fragment.handleData(state.items, replyAction)
            }

            is ScreenState.FinishReply -> {
                // If the fragment has no activity the result is dropped, but navigationBack still
                // runs.
                fragment.activity?.supportFragmentManager?.setFragmentResult(
                    "ReviewsListsFragment.WRITE_COMMENT_RESULT_KEY",
                    bundleOf("ReviewsListsFragment.WRITE_COMMENT_RESULT_REVIEW" to state.reviewDomain)
                )
                fragment.navigationBack()
            }

            is ScreenState.Empty -> {}
        }
    }
}
