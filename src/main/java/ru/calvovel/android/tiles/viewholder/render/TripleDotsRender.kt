/*
 * Shows or hides the overflow icon and builds a popup menu of the tile's actions, returning it for
 * the caller to show. Null and None both hide the icon and return null. The menu is neither shown
 * here nor bound to the icon's clicks.
 */
package ru.calvovel.android.tiles.viewholder.render

import android.content.Context
import android.view.Menu
import android.widget.ImageView
import android.widget.PopupMenu
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.tiles.viewholder.model.TripleDot

fun setupTripleDots(
    tripleDot: TripleDot?,
    imageTripleDots: ImageView,
    context: Context,
    acceptAction: (TilesActionType) -> Unit,
): PopupMenu? {
    return when (tripleDot) {
        null,
        is TripleDot.None -> {
            imageTripleDots.gone()
            null
        }

        is TripleDot.Data -> {
            imageTripleDots.visible()
            val popupMenu = PopupMenu(context, imageTripleDots).apply {
                // Items are added in action order with no group or order value.
                tripleDot.actions.forEachIndexed { index, tilesAction ->
                    menu.add(Menu.NONE, index, Menu.NONE, tilesAction.label)
                }
            }
            // Menu item ids are the indices of the actions
            popupMenu.setOnMenuItemClickListener { menuItem ->
                acceptAction(tripleDot.actions[menuItem.itemId].type)
                // Returning true marks the click as handled.
                true
            }
            popupMenu
        }
    }
}
