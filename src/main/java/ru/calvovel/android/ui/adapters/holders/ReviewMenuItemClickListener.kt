/*
 * Acts on the choice made in a review's popup menu by calling the holder's review listener for
 * item id 0 or 1.
 */
package ru.calvovel.android.ui.adapters.holders

import android.view.MenuItem
import android.widget.PopupMenu
import ru.calvovel.android.reviews.data.ReviewMainInfo

class ReviewMenuItemClickListener(
    private val holder: ReviewHolder,
    private val reviewInfo: ReviewMainInfo
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> holder.reviewListener.complain(reviewInfo)
            // Hiding reviews needs the author id, so this choice does nothing when userId is null.
            1 -> reviewInfo.userId?.let {
                holder.reviewListener.hideAllReviews(it, reviewInfo.isReply)
            }
        }
        // Returning false tells PopupMenu the click was not consumed.
        return false
    }
}
