/*
 * Bundles table-of-contents items, a clipped copy list, current and start pointer strings,
 * bookmarks and quotes into one value whose defaults are all empty.
 */
package ru.calvovel.android.reader.readernew.additional.lists.domain.model

import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.entities.ReaderTocItem

data class ReaderListsData(
    val tocItems: List<ReaderTocItem> = emptyList(),
    val clippedTocItems: List<ReaderTocItem> = emptyList(),
    val currentPointer: String = "",
    val startPointer: String = "",
    val bookmarks: List<ReaderSelectionNote> = emptyList(),
    val quotes: List<ReaderSelectionNote> = emptyList()
)
