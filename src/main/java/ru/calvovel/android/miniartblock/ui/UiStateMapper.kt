package ru.calvovel.android.miniartblock.ui

import androidx.compose.runtime.State

/**
 * Turns the view model's state into the block's display data; the progress comes in as its own
 * State, so the block reads it without a new data object on every progress change.
 */
fun UiState.toMiniArtBlockData(percent: State<Float>): MiniArtBlockData = MiniArtBlockData(
    title = title,
    coverUrl = coverUrl,
    chapter = chapter,
    percent = percent,
    isPlaying = isPlaying,
    rewindValue = rewindValue,
    isAudio = isAudio,
    isRevealed = isRevealed,
    author = author,
)
