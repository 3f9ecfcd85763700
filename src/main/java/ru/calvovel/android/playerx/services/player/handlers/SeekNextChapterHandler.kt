/*
 * Moves to the next chapter. If the current item has an episode gap after it, the move goes to the
 * interactor controller; otherwise the player seeks to the next item. Always returns 0.
 */
package ru.calvovel.android.playerx.services.player.handlers

import androidx.media3.common.Player
import ru.calvovel.android.player.shared.playerx.hasEpisodeGapAfter
import ru.calvovel.android.playerx.services.player.InteractorController

internal class SeekNextChapterHandler(
    private val player: Player,
    private val interactorController: InteractorController
) : CommandHandler {

    override suspend fun handle(): Int {
        // A null current item counts as having no gap.
        if (player.currentMediaItem?.hasEpisodeGapAfter() == true) {
            interactorController.onSeekNextChapterOnEpisodeGap()
        } else {
            player.seekToNextMediaItem()
        }
        return 0
    }
}
