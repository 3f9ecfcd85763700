/*
 * Once invoked with a player, this suspend function object sets the view model's mini player state
 * to true, and then reports the opening to analytics only when sendAnalytic is set.
 */
package ru.calvovel.android.playerx.ui.player.miniplayer

import androidx.media3.common.Player
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import ru.calvovel.android.player.shared.playerx.waitPlayerReady

internal class MiniPlayerViewModelShowMiniPlayerClosure1x1(
    private val viewModel: MiniPlayerViewModel,
    private val sendAnalytic: Boolean
) : suspend (Player) -> Unit {

    // Waits until the player reports ready, then shows the mini player
    override suspend fun invoke(player: Player) = with(viewModel){
        // Suspends until the first true emission, ignoring false ones; if the flow ends without a
        // true, first throws NoSuchElementException.
        player.waitPlayerReady().filter { it }.first()
        _miniPlayerStateFlow.value = true
        if (sendAnalytic) {
            // Analytics are skipped when bookPlayerX is null.
            bookPlayerX?.let { miniPlayerAnalytics.trackMiniPlayerOpen(it) }
        }
    }

}
