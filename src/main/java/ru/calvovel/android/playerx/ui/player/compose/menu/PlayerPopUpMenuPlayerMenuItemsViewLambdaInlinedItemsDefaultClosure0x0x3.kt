/*
 * Maps an index to contentType(items[index]), so each position's type comes from the captured
 * list.
 */
package ru.calvovel.android.playerx.ui.player.compose.menu

class PlayerPopUpMenuPlayerMenuItemsViewLambdaInlinedItemsDefaultClosure0x0x3(
    private val contentType: (Any) -> Any,
    private val items: List<Any>
): (Int) -> Any? {

    override fun invoke(p1: Int) = contentType(items[p1])
}
