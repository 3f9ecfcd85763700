/*
 * Immutable bookmark row holding a key, chapter, page and preview text for display, plus the
 * source note as its payload.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks

import androidx.compose.runtime.Immutable
import ru.calvovel.android.reader.entities.ReaderSelectionNote

@Immutable
public data class BookmarkUiModel(
    val key: String,
    val chapter: String,
    val pageText: String,
    val preview: String,
    val payload: ReaderSelectionNote,
)
