/*
 * Turns a book's draft chapters into adapter rows in the requested order. For the owner's own
 * book, the sorted chapters are emitted as one flat list with no headers. For anyone else, the
 * sorted chapters are split into a free group and a paid group. Each non-empty group gets a
 * sub-header, and the two groups are ordered by the publish date of their first chapter.
 * createChapterItem formats each release date with the current locale and decides whether a
 * chapter row can be tapped.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter.DraftChapterAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.subheader.SimpleSubHeaderTextAdapterItem
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.formatAsDateWithCurrentYearCheck
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class DraftChapterItemsCreator(
    private val localeHelper: LTLocaleHelper,
    private val resourceProvider: ResourceProvider,
) {

    fun create(
        bookInfo: DetailedBookDomain,
        chapters: List<DraftChapterDomain>,
        sortingOrder: ArtsOrderDomain,
        isDraftCommentsEnabled: Boolean,
    ): List<DelegateAdapterItem> {
        val chapterItems = mutableListOf<DelegateAdapterItem>()
        if (bookInfo.isMine) {
            // The owner path has no free/paid split and no sub-headers; every chapter is mapped
            // straight into the result.
            sortChapters(sortingOrder, chapters).mapTo(chapterItems) { chapter ->
                chapter.createChapterItem(bookInfo, isDraftCommentsEnabled)
            }
        } else {
            val sortedChapters = sortChapters(sortingOrder, chapters)
            // filter keeps the order produced by sortChapters, so each group stays sorted, and its
            // first element is its newest or oldest chapter.
            val freeChapters = sortedChapters.filter { it.isFree }
            val paidChapters = sortedChapters.filter { !it.isFree }
            // The groups are ordered by their first chapter's date. For DESCENDING, if the newest
            // paid chapter is later than the newest free one, the paid group and its header come
            // first. An empty group yields a null key, but it adds no rows anyway.
            val chapterLists = when (sortingOrder) {
                ArtsOrderDomain.DESCENDING, ArtsOrderDomain.NEWEST -> {
                    listOf(freeChapters, paidChapters)
                        .sortedByDescending { it.firstOrNull()?.publishedAt }
                }

                ArtsOrderDomain.ASCENDING -> {
                    listOf(freeChapters, paidChapters)
                        .sortedBy { it.firstOrNull()?.publishedAt }
                }

                // For these orders the free group always precedes the paid group, and chapters
                // keep their input order.
                ArtsOrderDomain.POPULAR,
                ArtsOrderDomain.SERIES_ASC,
                    -> listOf(freeChapters, paidChapters)
            }
            chapterLists.forEach { list ->
                if (list.isNotEmpty()) {
                    // Each group holds only free or only paid chapters, so the first chapter
                    // decides which header text is used.
                    val isFreeChapterHeader =
                        list.firstOrNull()?.isFree == true
                    chapterItems.add(
                        SimpleSubHeaderTextAdapterItem(
                            text = if (isFreeChapterHeader) resourceProvider.getString(R.string.webtoon_free_chapters)
                            else resourceProvider.getString(R.string.book_card_draft_paid_chapters)
                        )
                    )
                }
                // This runs for empty groups too, but then it adds nothing.
                list.mapTo(chapterItems) { chapter ->
                    chapter.createChapterItem(bookInfo, isDraftCommentsEnabled)
                }
            }
        }
        return chapterItems
    }

    /**
     * Makes a chapter row clickable when it is free or the viewer owns the book, and never while
     * it is soon in sales. For example, a paid chapter shown to a non-owner is not clickable. The
     * date pattern and the current locale are passed to the shared date formatter.
     */
    private fun DraftChapterDomain.createChapterItem(
        book: DetailedBookDomain,
        isDraftCommentsEnabled: Boolean,
    ) = DraftChapterAdapterItem(
        id = id,
        title = title,
        releaseDate = publishedAt.formatAsDateWithCurrentYearCheck(
            "yyyy-MM-dd",
            localeHelper.getCurrentLocale()
        ),
        commentsCount = reviewsCount,
        isSoonInSales = isSoonInSales,
        isFree = isFree,
        isClickable = (isFree || book.isMine) && !isSoonInSales, // Free chapters or own drafts
        isDraftCommentsEnabled = isDraftCommentsEnabled,
    )

    companion object {

        // Sorts by publishedAt for date-based orders. POPULAR and SERIES_ASC return the input list
        // unchanged.
        private fun sortChapters(
            order: ArtsOrderDomain,
            chapters: List<DraftChapterDomain>,
        ): List<DraftChapterDomain> =
            when (order) {
                ArtsOrderDomain.DESCENDING, ArtsOrderDomain.NEWEST -> chapters.sortedByDescending { it.publishedAt }
                ArtsOrderDomain.ASCENDING -> chapters.sortedBy { it.publishedAt }
                ArtsOrderDomain.POPULAR,
                ArtsOrderDomain.SERIES_ASC,
                    -> chapters
            }
    }
}
