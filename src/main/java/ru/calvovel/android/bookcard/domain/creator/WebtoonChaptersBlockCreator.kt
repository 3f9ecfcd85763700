/*
 * Assembles the webtoon chapters section of a book card as one flat list of adapter items, in a
 * fixed order: title row, sorting control, chapter rows, then a more-chapters button. Each
 * delegate creator decides for itself whether to add anything, so the block can come back empty.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

class WebtoonChaptersBlockCreator(
    private val webtoonChaptersTitleCreator: WebtoonChaptersTitleCreator,
    private val webtoonChapterItemsCreator: WebtoonChapterItemsCreator,
    private val moreWebtoonChaptersButtonCreator: MoreWebtoonChaptersButtonCreator,
    private val sortingByDateCreator: SortingByDateCreator
) {

    fun create(
        bookInfo: DetailedBookDomain?,
        chapters: List<BookInfoDomain>?,
        lastReadChapterId: Long?,
        webtoonChaptersSortingOrder: ArtsOrderDomain?,
    ): List<DelegateAdapterItem> = buildList {
        addAll(webtoonChaptersTitleCreator.create(
            bookInfo = bookInfo,
            chapters = chapters
        ))
        // The sorting control is added only when there is at least one chapter; a null or empty
        // list skips it.
        if (chapters != null && chapters.isNotEmpty()) {
            addAll(sortingByDateCreator.create(webtoonChaptersSortingOrder))
        }
        addAll(webtoonChapterItemsCreator.create(
            chapters = chapters,
            lastReadChapterId = lastReadChapterId
        ))
        addAll(moreWebtoonChaptersButtonCreator.create(
            bookInfo = bookInfo,
            chapters = chapters
        ))
    }

}
