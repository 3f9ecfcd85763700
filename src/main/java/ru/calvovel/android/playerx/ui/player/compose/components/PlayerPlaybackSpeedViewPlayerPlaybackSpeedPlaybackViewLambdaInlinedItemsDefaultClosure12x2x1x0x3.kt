/*
 * Maps a list index to its content type by applying contentType to the item found there.
 */
package ru.calvovel.android.playerx.ui.player.compose.components

class PlayerPlaybackSpeedViewPlayerPlaybackSpeedPlaybackViewLambdaInlinedItemsDefaultClosure12x2x1x0x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
