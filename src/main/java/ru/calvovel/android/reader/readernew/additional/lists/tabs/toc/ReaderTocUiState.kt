/*
 * A snapshot of the table-of-contents state, marked immutable for Compose; its defaults are empty
 * lists, currentIndex -1 and hasContent false.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Immutable
data class ReaderTocUiState(
    val items: ImmutableList<TocUiModel> = persistentListOf(),
    val clippedItems: ImmutableList<TocUiModel> = persistentListOf(),
    val currentIndex: Int = -1,
    val hasContent: Boolean = false
)
