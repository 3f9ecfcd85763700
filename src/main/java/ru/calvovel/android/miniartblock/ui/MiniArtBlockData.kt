/*
 * Holds what the mini art block shows: texts, cover, playback and reveal flags, and a progress
 * value that is read through Compose State.
 */
package ru.calvovel.android.miniartblock.ui

import androidx.compose.runtime.State
import ru.calvovel.android.core.models.book.domain.ArtCover

data class MiniArtBlockData(
    val title: String,
    val coverUrl: ArtCover,
    val chapter: String?,
    val percent: State<Float>,
    val isPlaying: Boolean,
    val rewindValue: Int,
    val isAudio: Boolean,
    val isRevealed: Boolean,
    val author: String?,
)
