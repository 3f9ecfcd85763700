/*
 * Holds the repository and a book as a suspend function value whose single invocation runs
 * saveRightOwners for that book.
 */
package ru.calvovel.android.bookinfo.foundation.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem

internal class BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x3(
    private val impl: BookWithoutDetailsFoundationRepositoryImpl,
    private val book: BookCardFoundationItem
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope argument goes unused, and any value saveRightOwners yields is returned as Any?.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = impl.saveRightOwners(book)
}
