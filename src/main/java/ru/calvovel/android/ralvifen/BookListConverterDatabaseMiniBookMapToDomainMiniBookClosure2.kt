/*
 * Converts database mini books into domain mini books, adding synced, local and operator
 * subscription data looked up by the books' hub ids. The result is then handed to the converter's
 * audio serial step.
 */
package ru.calvovel.android.ralvifen

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

internal class BookListConverterDatabaseMiniBookMapToDomainMiniBookClosure2(
    private val minBooks: List<MiniBook>,
    private val converter: BookListConverter
) : suspend (CoroutineScope) -> List<MiniBookDomain> {
    override suspend fun invoke(scope: CoroutineScope): List<MiniBookDomain> {
        val hubids = minBooks.map { it.hubId }
        // Both lookups run once for the whole id list, before the per-book loop.
        val syncedBooks = converter.syncedBookLocalDataSource.getSyncedBooksMapByIds(hubids)
        val localBookEntity = converter.localDbBookDataSource.getLocalDbBook(hubids)
        return minBooks.map { book ->
            // A plain conversion first gives the hub id used for the lookups below
            val domain = converter.bookConverter.databaseMiniBookMapToDomainMiniBook(book)
            val syncedBook = syncedBooks[domain.hubId]
            // Takes the first local record with a matching hub id, or null when none matches.
            val localBook = localBookEntity.firstOrNull {
                it.hubId == domain.hubId
            }
            // A book with no entry in the bulk result gets an empty subscription list.
            val operatorSubscriptions = converter.bookIdToOperatorSubIdLocalDataSource
                .getOperatorSubscriptionsForBooksInBulk(hubids)[domain.hubId].orEmpty()
                .map { it.operatorSubId }
            converter.bookConverter.databaseMiniBookMapToDomainMiniBook(
                book,
                localBook,
                null,
                syncedBook,
                null,
                operatorSubscriptions
            )
        }.run {
            // The method returns the list as given back by this step.
            converter.removeAudioSerialsIfNeeded(this)
        }
    }
}
