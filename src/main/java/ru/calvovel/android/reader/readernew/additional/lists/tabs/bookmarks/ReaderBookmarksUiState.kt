/*
 * An immutable snapshot of the bookmarks tab: the card list, which is empty by default, and
 * whether a bookmarks sync is running.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Immutable
internal data class ReaderBookmarksUiState(
    val bookmarks: ImmutableList<BookmarkUiModel> = persistentListOf(),
    val isLoading: Boolean = false,
)
