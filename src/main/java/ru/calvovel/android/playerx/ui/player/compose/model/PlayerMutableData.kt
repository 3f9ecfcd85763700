/*
 * Groups playback progress, preformatted current and remaining time strings, and a nullable
 * sleeper timer value.
 */
package ru.calvovel.android.playerx.ui.player.compose.model

data class PlayerMutableData(
    val progress: Long,
    val currentTime: String,
    val timeLeft: String,
    val progressInBook: Long,
    val sleeperTimer: Long?
)
