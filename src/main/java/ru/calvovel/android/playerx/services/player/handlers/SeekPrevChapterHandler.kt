/*
 * Moves back a chapter. Items with an episode gap before them get special handling; all other
 * cases use seekToPrevious. Always returns 0.
 */
package ru.calvovel.android.playerx.services.player.handlers

import androidx.media3.common.Player
import ru.calvovel.android.player.shared.playerx.hasEpisodeGapBefore
import ru.calvovel.android.playerx.services.player.InteractorController

internal class SeekPrevChapterHandler(
    private val player: Player,
    private val interactorController: InteractorController
) : CommandHandler {

    override suspend fun handle(): Int {
        // A null current item counts as having no gap and goes to seekToPrevious.
        if (player.currentMediaItem?.hasEpisodeGapBefore() == true) {
            // Within the first 5 seconds jump to the previous chapter, otherwise restart the current one
            if (player.currentPosition <= 5000L) {
                interactorController.onSeekPrevChapterOnEpisodeGap()
            } else {
                player.seekTo(0)
            }
        } else {
            player.seekToPrevious()
        }
        return 0
    }
}
