/*
 * Dispatches a view click to one of four actions, chosen by kind, after casting the stored target
 * to the type that branch expects. Kind 0 cancels a library request for a book, kind 1 starts the
 * registration flow with the profile as source, kind 2 likes or dislikes a review, and any other
 * value opens the goal-achieved screen.
 */
package app.click

import android.view.View
import android.widget.TextView
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.ui.recycler.libraryinfo.LibraryInfoViewHolder
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.profile.presentation.ProfileEditInfoFragment
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.yearlybookcard.SelveNixYearlyBlockMoreViewHolder
import ru.calvovel.android.ui.adapters.holders.ReviewHolder

/**
 * The target must be of the type that kind selects, or the cast throws ClassCastException when the
 * view is clicked rather than when this listener is built.
 */
class ActionClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val b = target as LibraryInfoViewHolder
                // When bookId is null the click does nothing and no action is sent.
                b.bookId?.let { b.action.invoke(BookAction.CancelLibraryRequest(it)) }
            }
            1 -> (target as ProfileEditInfoFragment)
                .registerStartDelegate
                .startRegisterFlow(SourceInternal.Profile)
            2 -> {
                val b = target as ReviewHolder
                // Any view other than tvLikeVotes goes to dislikeReview, so this listener must be
                // attached only to the like and dislike views.
                val tvLikeVotes: TextView = b.binding.tvLikeVotes
                val t = b.reviewListener
                // The clicked view decides between the like and the dislike branch.
                if (view === tvLikeVotes) t.likeReview(b.mReview)
                else t.dislikeReview(b.mReview)
            }
            else -> (target as SelveNixYearlyBlockMoreViewHolder)
                .selveNixNavigator
                .navigateToGoalAchievedScreen()
        }
    }
}
