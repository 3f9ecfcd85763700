/*
 * Handles the comment popup menu by turning the chosen item into a ReviewAction for the reply and
 * passing it to the view holder's action callback.
 */
package app.reviews2

import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu

import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.domain.generator.review.ReplyItem
import ru.calvovel.android.bookcard.presentation.reviews.items.comment.CommentViewHolder
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewListItemType

class ReviewMenuItemClickListener(
    private val holder: CommentViewHolder,
    private val item: ReplyItem
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val reviewId = item.id
        // The reply's user id may be null, and only the hide action needs it.
        val userId = item.replyDomain.userId
        val actionCallback = holder.actionCallback
        // Any menu id other than complain or hide throws, so a new menu item needs its own branch
        // here.
        when (menuItem.itemId) {
            R.id.reviewComplain -> {
                actionCallback(ReviewAction.ReviewActionWithId.Complain(reviewId))
            }

            R.id.reviewHide -> {
                // Without a user id the hide choice is dropped without notice, but the click is
                // still reported as handled.
                if (userId != null) {
                    actionCallback(
                        ReviewAction.ReviewActionWithId.Hide(
                            reviewId,
                            userId.toLong(),
                            false,
                            ReviewListItemType.COMMENT
                        )
                    )
                }
            }

            else -> throw IllegalArgumentException("Menu action with id=${menuItem.itemId} is not supported")
        }
        return true
    }
}
