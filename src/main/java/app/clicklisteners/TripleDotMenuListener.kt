/*
 * Forwards a popup menu click to the callback, passing the type of the action found at the item's
 * id index in the TripleDot data's actions, and returns false.
 */
package app.clicklisteners

import android.view.MenuItem
import android.widget.PopupMenu
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.tiles.viewholder.model.TripleDot

class TripleDotMenuListener(
    val callback: (TilesActionType) -> Unit,
    val tripleDot: TripleDot,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val actions = (tripleDot as TripleDot.Data).actions
        val action = actions[item.itemId].type
        callback.invoke(action)
        return false
    }
}
