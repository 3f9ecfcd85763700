/*
 * Delegates clearing and lookups to the local book-to-operator-subscription source, reducing each
 * stored link for a book to just its operatorSubId.
 */
package ru.calvovel.android.bookinfo.data.bookIdtooperatorsubscriptions

import ru.calvovel.android.bookinfo.data.book.BookToOperatorSubscriptionLocalDataSource
import ru.calvovel.android.bookinfo.domain.bookidtooperatorsubid.BookIdToOperatorSubscriptionRepository

class BookIdToOperatorSubscriptionRepositoryImpl(
    private val bookToOperatorSubscriptionLocalDataSource: BookToOperatorSubscriptionLocalDataSource
): BookIdToOperatorSubscriptionRepository {
    override suspend fun clear() {
        bookToOperatorSubscriptionLocalDataSource.clear()
    }

    override suspend fun getOperatorSubIdsByBookId(bookId: Long): List<Long> {
        // The source's order and duplicates are kept, and no stored links give an empty list.
        return bookToOperatorSubscriptionLocalDataSource.getOperatorSubscriptionsByBookId(bookId).map { it.operatorSubId }
    }

}
