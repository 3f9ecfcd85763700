@file:JvmName("ReaderTocTabViewModelKt")

package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.entities.ReaderTocItem

/**
 * Whether [note]'s start pointer lies between [from] and [to], both compared via
 * [BookPosition.greater]. A null [to] means there is no upper bound.
 */
private fun isNoteInChapter(
    note: ReaderSelectionNote,
    from: BookPosition,
    to: BookPosition?,
): Boolean {
    // A note without a start pointer is never counted in any chapter.
    val pointer = note.startPointer ?: return false
    val position = BookPosition(pointer)
    // The lower bound is inclusive and the upper bound exclusive, so a note lying exactly on the
    // next chapter's pointer is counted only in the next one.
    return position.greater(from) >= 0 && (to == null || position.greater(to) < 0)
}

/**
 * Counts the notes, quotes and bookmarks of the chapter that starts at [item] and
 * ends at [next] (or at the end of the book when [next] is null).
 */
internal fun countForChapter(
    item: ReaderTocItem,
    next: ReaderTocItem?,
    bookmarks: List<ReaderSelectionNote>,
    quotes: List<ReaderSelectionNote>,
): ChapterCounts {
    val from = BookPosition(item.pointer)
    val to = next?.let { BookPosition(it.pointer) }
    val bookmarkCount = bookmarks.count { isNoteInChapter(it, from, to) }
    val chapterQuotes = quotes.filter { isNoteInChapter(it, from, to) }
    return ChapterCounts(
        /* noteCount = */ chapterQuotes.count { !it.getmSelectionNote().isNullOrEmpty() },
        /* quoteCount = */ chapterQuotes.size,
        /* bookmarkCount = */ bookmarkCount,
    )
}

/**
 * Index of the chapter the reader is currently in: the item before the first one whose pointer
 * lies after `currentPointer` (0 if that is the first item, the last index if there is none).
 * Returns -1 when the list or the pointer is empty.
 */
internal fun currentChapterIndex(tocItems: List<ReaderTocItem>, currentPointer: String): Int {
    // An empty list or empty pointer yields -1, so no row is marked current.
    if (tocItems.isEmpty() || currentPointer.isEmpty()) return -1
    val current = BookPosition(currentPointer)
    for (i in tocItems.indices) {
        // The scan stops at the first item that starts after the current position and returns the
        // item before it; a position before the first item still maps to index 0.
        if (current.greater(BookPosition(tocItems[i].pointer)) < 0) return if (i == 0) 0 else i - 1
    }
    return tocItems.lastIndex
}
