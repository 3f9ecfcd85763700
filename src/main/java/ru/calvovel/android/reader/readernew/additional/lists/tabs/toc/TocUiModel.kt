/*
 * One table-of-contents row: a ReaderTocItem plus its list key, depth, page number, note, quote
 * and bookmark counts, and flags.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

import androidx.compose.runtime.Immutable
import ru.calvovel.android.reader.entities.ReaderTocItem

@Immutable
data class TocUiModel(
    val key: String,
    val item: ReaderTocItem,
    val isClipped: Boolean,
    val isCurrent: Boolean,
    val depth: Int,
    val pageNumber: Int,
    val noteCount: Int,
    val quoteCount: Int,
    val bookmarkCount: Int,
    val hasChanges: Boolean
) {
    /**
     * Recomputed on each access; true if any of the three counts is positive.
     */
    val hasAnyCount: Boolean
        get() = noteCount > 0 || quoteCount > 0 || bookmarkCount > 0
}
