/*
 * Wraps a Media3 player to change its navigation. It forces the previous and next commands on,
 * then withholds them according to the current item's episode-gap flags. It replaces seek back,
 * seek forward and seek to previous with custom steps, and seeking back can cross into the
 * previous item. The step sizes live in two mutable fields that setCustomSeek sets.
 */
package ru.calvovel.android.playerx.services.player

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi

import ru.calvovel.android.player.shared.playerx.chapter
import ru.calvovel.android.player.shared.playerx.hasEpisodeGapAfter
import ru.calvovel.android.player.shared.playerx.hasEpisodeGapBefore

@UnstableApi
internal class LitresPlayer(
    player: Player
) : ForwardingPlayer(player) {

    /** Here is where custom commands are registered */
    override fun getAvailableCommands(): Player.Commands {
        val hasNext = currentMediaItem?.hasEpisodeGapAfter() ?: false
        val hasPrev = currentMediaItem?.hasEpisodeGapBefore() ?: false
        // All four seek commands are added first; the next pair is then dropped when hasNext is
        // true, and the previous pair when hasPrev is true, with a missing item counting as false.
        val customCommands = super.getAvailableCommands()
            .buildUpon()
            .add(Player.COMMAND_SEEK_TO_PREVIOUS)
            .add(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM)
            .add(Player.COMMAND_SEEK_TO_NEXT)
            .add(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)
            .removeIf(
                Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
                hasNext
            )
            .removeIf(
                Player.COMMAND_SEEK_TO_NEXT,
                hasNext
            )
            .removeIf(
                Player.COMMAND_SEEK_TO_PREVIOUS,
                hasPrev
            )
            .removeIf(
                Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
                hasPrev
            )
            .build()
        return customCommands
    }

    private var customSeekForwardIncrementMs: Long = 30000L

    private var customSeekBackIncrementMs: Long = 15000L

    override fun seekBack() {
        if (this.currentPosition > customSeekBackIncrementMs || this.currentMediaItemIndex == 0) {
            seekTo(this.currentPosition - customSeekBackIncrementMs)
        } else {
            // This is the part of the step that the current item cannot cover; for example, an
            // increment of 15000 at position 4000 gives 11000, so a previous item of 600000 ms is
            // entered at 589000.
            val diffMs = customSeekBackIncrementMs - this.currentPosition
            // After this call the current item is the previous one, so the duration read below
            // belongs to it; a non-positive duration falls back to the chapter length, and if both
            // are missing no seek follows.
            super.seekToPreviousMediaItem()
            (contentDuration.takeIf { it > 0L }
                ?: currentMediaItem?.chapter?.durationInMillis)?.let {
                seekTo(it - diffMs)
            }
        }
    }

    override fun seekForward() {
        seekTo(this.currentPosition + customSeekForwardIncrementMs)
    }

    override fun seekToPrevious() {
        // Within the first 5 s of any item but the first, this jumps straight to the previous item
        // instead of using the default previous behaviour.
        if (this.currentPosition > SEEK_PREVIOUS_ITEM_THRESHOLD || this.currentMediaItemIndex == 0) {
            super.seekToPrevious()
        } else {
            super.seekToPreviousMediaItem()
        }
    }

    fun setCustomSeek(seekBackwardMs: Long, seekForwardMs: Long) {
        customSeekForwardIncrementMs = seekForwardMs
        customSeekBackIncrementMs = seekBackwardMs
    }

    companion object {
        const val SEEK_PREVIOUS_ITEM_THRESHOLD = 5_000L
    }
}
