/*
 * Player events published as GlobalEvent: the book now in the player (null when there is none), a
 * book's progress, and playback state, which may be null.
 */
package ru.calvovel.android.tiles.delegate

import ru.calvovel.android.player.shared.domain.models.PlayerStateData
import ru.calvovel.android.player.shared.domain.models.TotalContentPosition

internal sealed interface AudioPlayerEvent : GlobalEvent {

    data class OnBookInPlayerStateChanged(val bookId: Long?) : AudioPlayerEvent

    data class OnProgressChange(
        val bookId: Long,
        val contentPosition: TotalContentPosition,
    ) : AudioPlayerEvent

    data class OnPlayBackChange(val playerStateData: PlayerStateData?) : AudioPlayerEvent
}
