/*
 * Handles the review popup menu by sending item 0 to the holder's listener as a complaint and item
 * 1 as a request to hide the author's reviews.
 */
package ru.calvovel.android.ui.adapters.holders

import android.view.MenuItem
import android.widget.PopupMenu
import ru.calvovel.android.reviews.data.ReviewMainInfo

public class ReviewMenuClickListener(
    private val reviewHolder: ReviewHolder,
    private val reviewMainInfo: ReviewMainInfo
) : PopupMenu.OnMenuItemClickListener {
  public override fun onMenuItemClick(item: MenuItem): Boolean {
    when (item.itemId) {
      0 -> reviewHolder.reviewListener.complain(reviewMainInfo)
      1 -> {
        // Without a user id there is nothing to hide, so the click is ignored.
        val uid: Long? = reviewMainInfo.userId?.toLong()
        if (uid != null) {
        reviewHolder.reviewListener.hideAllReviews(uid, reviewMainInfo.isReply)
      }
      }
    }
    // Every item reports the click as not consumed.
    return false
  }
}
