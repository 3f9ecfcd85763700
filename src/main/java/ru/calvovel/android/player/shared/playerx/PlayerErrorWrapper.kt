/*
 * Either a retry signal or an error carrying the media3 PlaybackException.
 */
package ru.calvovel.android.player.shared.playerx

import androidx.media3.common.PlaybackException

sealed interface PlayerErrorWrapper {
    data object Retry: PlayerErrorWrapper
    data class Error(val exception: PlaybackException) : PlayerErrorWrapper
}
