/*
 * Dispose callback for a DisposableEffect: when the effect leaves composition, it asks
 * MiniPlayerViewModel to show the mini player, but only while shouldShowMiniPlayerOnStop is true.
 */
package ru.calvovel.android.playerx.ui.player.compose

import androidx.compose.runtime.DisposableEffectResult

import ru.calvovel.android.playerx.ui.player.miniplayer.MiniPlayerViewModel

class PlayerScreenPlayerScreenLambdaInlinedOnDisposeClosure1x0x1(
    private val miniPlayerViewModel: MiniPlayerViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        if (miniPlayerViewModel.shouldShowMiniPlayerOnStop) {
            miniPlayerViewModel.showMiniPlayer(false)
        }
    }
}
