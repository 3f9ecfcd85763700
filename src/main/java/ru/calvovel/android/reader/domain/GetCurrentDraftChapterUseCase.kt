/*
 * Finds the draft chapter the reader is currently in, first by which chapter's pointer range holds
 * the current position, then by mapping the table-of-contents chapter index onto draft indices.
 */
package ru.calvovel.android.reader.domain

import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.core.models.reader.BookPosition

class GetCurrentDraftChapterUseCase {

    operator fun invoke(
        chapters: List<DraftChapterDomain>,
        currentPosition: BookPosition?,
        currentTocChapterIndex: Int?,
    ): DraftChapterDomain? {
        val sorted = chapters.sortedBy { it.index }
        if (currentPosition != null) {
            sorted.firstOrNull { chapter ->
                val start = chapter.xPointerStart ?: return@firstOrNull false
                val startPos = BookPosition(start)
                val endPos = chapter.xPointerEnd?.let { BookPosition(it) }
                val afterStart = currentPosition.greater(startPos) >= 0
                // The start is inclusive and the end exclusive, and a missing end pointer leaves
                // the range open.
                val beforeEnd = endPos == null || currentPosition.greater(endPos) < 0
                afterStart && beforeEnd
            }?.let { return it }
        }
        if (currentTocChapterIndex == null) return null
        val hasExplicitFrontMatter = sorted.firstOrNull()?.index == 0
        // With no chapter at index 0, draft indices are one ahead, so TOC index 2 maps to draft
        // index 3.
        val draftIndex = if (hasExplicitFrontMatter) currentTocChapterIndex else currentTocChapterIndex + 1
        return sorted.firstOrNull { it.index == draftIndex }
    }
}
