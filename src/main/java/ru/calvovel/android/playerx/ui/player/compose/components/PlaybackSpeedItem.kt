/*
 * Pairs a playback speed value with a flag marking it significant.
 */
package ru.calvovel.android.playerx.ui.player.compose.components

data class PlaybackSpeedItem(
    val speed: Float,
    val isSignificant: Boolean
)
