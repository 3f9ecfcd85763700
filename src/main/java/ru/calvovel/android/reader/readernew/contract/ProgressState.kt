package ru.calvovel.android.reader.readernew.contract

import androidx.compose.runtime.Immutable

/**
 * Bottom-bar progress state.
 */
@Immutable
data class ProgressState(
    val chapterTitle: String? = null,
    val currentPageCount: Int? = null,
    val totalPageCount: Int = 0,
    val pagesChapterLeft: Int = 0,
    val readProgressPercent: Int = 0,
    val controlsLocked: Boolean = false,
    val buyPriceFormatted: String? = null,
)
