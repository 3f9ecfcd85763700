/*
 * Invoked with a list index, it writes the speed of speedItems at that index into the shared
 * mutable current speed, which other readers of that state then see. The list state is read only
 * for the edge comparison, and an index outside speedItems throws.
 */
package ru.calvovel.android.playerx.ui.player.compose.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState

internal class PlayerPlaybackSpeedViewPlayerPlaybackSpeedPlaybackViewClosure3x1x2(
    private val speedListState: LazyListState,
    private val speedItems: List<PlaybackSpeedItem>,
    private val currentSpeed: MutableFloatState
) : suspend (Int) -> Unit {
    override suspend fun invoke(index: Int) {
        // Every branch picks the item at the given index, edges included
        val selectedIndex = when (index) {
            0 -> index
            speedListState.layoutInfo.totalItemsCount - 1 -> index
            else -> index
        }
        currentSpeed.floatValue = speedItems[selectedIndex].speed
    }
}
