/*
 * Immutable snapshot of the mini block. Its defaults (bookId -1, empty title, stub cover, percent
 * 1.0) apply until the first reader or player emission arrives.
 */
package ru.calvovel.android.miniartblock.ui

import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.bookComposeStub

data class UiState(
    val bookId: Long = -1,
    val title: String = "",
    val coverUrl: ArtCover = bookComposeStub(),
    val chapter: String? = null,
    val author: String? = null,
    val percent: Float = 1.0f,
    val isPlaying: Boolean = false,
    val rewindValue: Int = 1,
    val isAudio: Boolean = false,
    val isRevealed: Boolean = false
)
