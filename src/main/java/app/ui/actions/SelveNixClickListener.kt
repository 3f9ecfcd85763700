/*
 * Opens a goal screen for one list item. Whether the item's goalNone is null decides which screen
 * type, and which flags, the router gets.
 */
package app.ui.actions

import android.view.View
import ru.calvovel.android.core.models.selvenix.SelveNixScreenTypes
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.SelveNixAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.SelveNixViewHolder

class SelveNixClickListener: View.OnClickListener {

    @JvmField val goal: SelveNixAdapterItem
    @JvmField val holder: SelveNixViewHolder

    constructor(goal: SelveNixAdapterItem, holder: SelveNixViewHolder) {
        this.goal = goal
        this.holder = holder
    }

    override fun onClick(view: View?) {
        val goalNone = goal.goalNone
        // A null goalNone opens the main read-goal screen with false. Otherwise the set-goal
        // screen opens with true, true.
        if (goalNone == null) {
            holder.myBooksScreenRouter.openSelveNix(SelveNixScreenTypes.MAIN_SCREEN_READ_GOAL, false)
            return
        }
        holder.myBooksScreenRouter.openSelveNix(SelveNixScreenTypes.SET_READ_GOAL, true, true)
    }

}
