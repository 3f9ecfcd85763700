/*
 * On click, shows a themed popup menu anchored to the review's options icon and passes the chosen
 * item, with the holder and review, to ReviewMenuClickListener.
 */
package ru.calvovel.android.ui.adapters.holders

import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import ru.calvovel.android.R
import ru.calvovel.android.reviews.data.ReviewMainInfo
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.core.models.User

class ReviewOptionsClickListener(
    private val holder: ReviewHolder,
    private val user: User?,
    private val reviewInfo: ReviewMainInfo,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val contextThemeWrapper =  ContextThemeWrapper(holder.holderContext(), R.style.LtPopupStyle)
        // Forcing the app theme over the popup style lets its attributes override matching
        // LtPopupStyle ones.
        contextThemeWrapper.theme
            .applyStyle(R.style.Theme_Litres, true)

        val popupMenu = PopupMenu(contextThemeWrapper, holder.binding.ivReviewOptions)

        // Item id 0: complain, item id 1: hide all reviews of the author
        popupMenu.menu.add(Menu.NONE, 0, Menu.NONE, R.string.review_complain)
        // The block option is left out when the viewer's id equals the author's; a null user still
        // gets it unless the review's userId is also null.
        if (user?.userId != reviewInfo.userId) {
            popupMenu.menu.add(Menu.NONE, 1, Menu.NONE, R.string.profile_block_user)
        }

        popupMenu.setOnMenuItemClickListener(ReviewMenuClickListener(holder, reviewInfo))
        popupMenu.show()
    }
}
