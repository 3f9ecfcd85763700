/*
 * Maps an index to key(items[index]); an index outside items throws IndexOutOfBoundsException.
 */
package ru.calvovel.android.playerx.ui.player.compose.menu

class PlayerPopUpMenuPlayerMenuItemsViewLambdaInlinedItemsDefaultClosure0x0x2(
    private val key: (Any) -> Any,
    private val items: List<Any>
): (Int) -> Any {
    override fun invoke(p1: Int) = key(items[p1])
}
