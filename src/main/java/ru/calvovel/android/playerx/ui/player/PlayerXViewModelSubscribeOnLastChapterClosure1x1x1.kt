/*
 * Sets the view model's last-chapter flag from the player's playlist position.
 */
package ru.calvovel.android.playerx.ui.player

import androidx.media3.common.Player

internal class PlayerXViewModelSubscribeOnLastChapterClosure1x1x1(
    private val viewModel: PlayerXViewModel
) : suspend (Player) -> Unit {

    override suspend fun invoke(player: Player) {
        // The flag is true only on the final media item; for example, with 5 items it is true only
        // at index 4.
        val isLastChapter = (player.mediaItemCount - 1) == player.currentMediaItemIndex
        viewModel._playerLastChapterFlow.value = isLastChapter
    }

}
