package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Quotes tab state: chapter headers and quote cards in list order, and whether a quotes sync is
 * running. The default is the empty, not-loading state used before any data has been combined.
 */
@Immutable
data class ReaderQuotesUiState(
    val quotes: ImmutableList<QuoteListEntry> = persistentListOf(),
    val isLoading: Boolean = false,
)
