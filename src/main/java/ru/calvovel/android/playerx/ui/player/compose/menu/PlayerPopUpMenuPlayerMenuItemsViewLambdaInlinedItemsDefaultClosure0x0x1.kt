/*
 * Returns null for every argument; one shared instance serves all callers.
 */
package ru.calvovel.android.playerx.ui.player.compose.menu

object PlayerPopUpMenuPlayerMenuItemsViewLambdaInlinedItemsDefaultClosure0x0x1 : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
