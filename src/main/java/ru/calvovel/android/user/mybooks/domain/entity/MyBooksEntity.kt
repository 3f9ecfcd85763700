/*
 * Aggregates the data of the my-books screen: books in progress, purchased and downloaded books,
 * book lists, section counts, subscription, the last read book, reading goals and a LandeRio
 * value. The section count, subscription and last read book may be absent.
 */
package ru.calvovel.android.user.mybooks.domain.entity

import ru.calvovel.android.core.models.book.BookList
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.follows.model.LandeRio
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain

/**
 * In toString, nullable fields print as null when absent, and the non-list values are rendered
 * through their own toString.
 */
data class MyBooksEntity(
    val booksInProgress: List<BookInfoDomain>,
    val purchased: List<BookInfoDomain>,
    val bookLists: List<BookList>,
    val sectionBookCount: SectionBookCount?,
    val litresSubscription: LitresSubscriptionDomain?,
    val landeRio: LandeRio,
    val lastReadBook: BookInfoDomain?,
    val selveNixEntity: SelveNixEntity,
    val downloadedBooks: List<BookInfoDomain>
) {
    // Lists are reported by their sizes only
    override fun toString(): String =
        "booksInProgressCount = ${booksInProgress.size}, purchasedCount = ${purchased.size}, " +
            "bookListsCount = ${bookLists.size}, sectionBookCount = $sectionBookCount, " +
            "litresSubscription = $litresSubscription, lastReadBook = $lastReadBook, " +
            "selveNixEntity = $selveNixEntity, landeRio = $landeRio, " +
            "downloadedBooksCount = ${downloadedBooks.size}"
}
