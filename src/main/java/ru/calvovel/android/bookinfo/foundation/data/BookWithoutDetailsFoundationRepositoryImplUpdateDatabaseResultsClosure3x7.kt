/*
 * Stores a repository and a book as a suspend lambda of a CoroutineScope, so a coroutine can later
 * run saveBookIdToOperatorSubscriptionId for them.
 */
package ru.calvovel.android.bookinfo.foundation.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem

internal class BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x7(
    private val impl: BookWithoutDetailsFoundationRepositoryImpl,
    private val book: BookCardFoundationItem
) : suspend (CoroutineScope) -> Any? {
    /**
     * Every invocation repeats the same repository call for the same book and ignores the supplied
     * scope.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = impl.saveBookIdToOperatorSubscriptionId(book)
}
