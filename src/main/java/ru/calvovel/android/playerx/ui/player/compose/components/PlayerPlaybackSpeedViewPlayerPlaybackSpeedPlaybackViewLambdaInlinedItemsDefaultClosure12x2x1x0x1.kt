/*
 * Ignores its argument and always returns null, whatever item it is given.
 */
package ru.calvovel.android.playerx.ui.player.compose.components

object PlayerPlaybackSpeedViewPlayerPlaybackSpeedPlaybackViewLambdaInlinedItemsDefaultClosure12x2x1x0x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
