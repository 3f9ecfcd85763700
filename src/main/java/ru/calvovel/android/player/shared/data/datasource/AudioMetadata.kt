package ru.calvovel.android.player.shared.data.datasource

/**
 * Metadata read from an audio chapter file; only the title is used.
 */
data class AudioMetadata(
    val title: String
)
