/*
 * Click listener whose action is picked by mode and applied to the owner object given at
 * construction. Mode 0 sends a user event from a genre holder, mode 1 toggles a dislike on a
 * comment reply, modes 2 to 4 dismiss a dialog, and any other mode reports a payment method as
 * checked. Each branch casts owner to the type it expects, so a wrong owner throws
 * ClassCastException.
 */
package ui.click

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.gestures.j1_2
import ru.calvovel.android.bookcard.presentation.reviews.items.comment.CommentViewHolder
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.checkout.core.presentation.purchase.order.paymenttypes.PaymentMethodHolder
import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.tiles.viewholder.GenreViewHolder
import ru.calvovel.android.tiles.viewholder.isNoPosition
import ru.calvovel.android.ui.dialogs.FourBookDialog
import ru.calvovel.android.ui.dialogs.notification.EnableNotificationDialog

// mode picks the click action performed on owner
class PaymentMethodClickListener(
    private val owner: Any?,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val holder = owner as GenreViewHolder
                // Clicks are ignored while the holder reports no position.
                if (!holder.isNoPosition()) {
                    holder.sendUserEvent(j1_2(holder, 7))
                }
            }
            1 -> {
                val holder = owner as CommentViewHolder
                val replyItem = holder.replyItem
                val onReviewAction = holder.onReviewAction
                // Nothing happens when there is no reply item or when the reply is the user's own.
                if (replyItem != null && !replyItem.replyDomain.isMine) {
                    // Works as a toggle: a neutral or liked reply gets a Dislike action, and an
                    // already disliked reply gets RemoveDislike, both keyed by the reply id.
                    when (replyItem.replyDomain.reaction) {
                        UserReviewReaction.NEUTRAL, UserReviewReaction.LIKED ->
                            onReviewAction(ReviewAction.ReviewActionWithId.Dislike(replyItem.id))
                        UserReviewReaction.DISLIKED ->
                            onReviewAction(ReviewAction.ReviewActionWithId.RemoveDislike(replyItem.id))
                    }
                }
            }
            // Modes 2 to 4 only dismiss the dialog passed as owner.
            2 -> (owner as EnableNotificationDialog).dismiss()
            3 -> (owner as AlertDialog).dismiss()
            4 -> (owner as FourBookDialog).dismiss()
            else -> {
                // Default branch: the holder's current payment item is read at click time and
                // passed to its delegate as the checked variant.
                val holder = owner as PaymentMethodHolder
                val delegate = holder.delegate
                val paymentMethod = holder.paymentItem
                delegate.onVarialtChecked(paymentMethod)
            }
        }
    }
}
