/*
 * For a draft book, returns a single DraftReleasesInfoAdapterItem carrying the formatted date of
 * the latest released chapter. That date is null when no chapter qualifies. Non-draft books get an
 * empty list.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.releaseprogress.DraftReleasesInfoAdapterItem
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.dateformatter.presentation.drafts.ReleaseDateFormatter

class DraftReleasesInfoBlockCreator(
    private val releaseDateFormatter: ReleaseDateFormatter
) {

    fun create(bookInfo: DetailedBookDomain, chapters: List<DraftChapterDomain>?): List<DelegateAdapterItem> = if (bookInfo.isDraft) {
        // Chapters that are soon in sales are skipped, and the latest publishedAt is found. Among
        // chapters sharing that date, the last one in list order is chosen. For example, if two
        // released chapters share the newest date, the later one in the list supplies the index. A
        // null list, or one where every chapter is soon in sales, gives null.
        val latestReadyChapter = chapters?.filterNot { it.isSoonInSales }
            ?.maxByOrNull { it.publishedAt }
            ?.let {
                chapters.filterNot { inner -> inner.isSoonInSales }
                    .filter { inner -> inner.publishedAt == it.publishedAt }
                    .lastOrNull()
            }
        mutableListOf<DelegateAdapterItem>().apply {
            add(
                DraftReleasesInfoAdapterItem(
                    lastReleasedChapterDate = latestReadyChapter?.let {
                        // The formatter receives both the chapter index and its publish date.
                        releaseDateFormatter.getFormattedLastReleaseDate(
                            chapterIndex = it.index,
                            date = it.publishedAt,
                        )
                    }
                )
            )
        }
    } else {
        emptyList()
    }
}
