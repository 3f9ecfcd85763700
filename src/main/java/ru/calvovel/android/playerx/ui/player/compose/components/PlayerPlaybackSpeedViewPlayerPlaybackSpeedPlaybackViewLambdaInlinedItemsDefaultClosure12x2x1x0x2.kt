/*
 * Maps a list index to a key by applying the key function to items[index].
 */
package ru.calvovel.android.playerx.ui.player.compose.components

class PlayerPlaybackSpeedViewPlayerPlaybackSpeedPlaybackViewLambdaInlinedItemsDefaultClosure12x2x1x0x2(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
