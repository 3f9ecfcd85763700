/*
 * Produces an "other books" block item with the cover and the linked book count. Any podcast gets
 * no block, and neither does a book with no linked books.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.otherbooks.OtherBookBlockItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class OtherBooksBlockCreator {

    fun create(book: DetailedBookDomain): List<DelegateAdapterItem> {
        val linkedBooksCount = book.linkedBooks.size

        return if (book.isAnyPodcast || linkedBooksCount == 0) {
            emptyList()
        } else {
            listOf(OtherBookBlockItem(book.coverUrl, linkedBooksCount))
        }
    }
}
