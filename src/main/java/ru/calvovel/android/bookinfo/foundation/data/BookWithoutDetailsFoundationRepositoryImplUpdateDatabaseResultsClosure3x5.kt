/*
 * Packages one saveLinkedBooks call for a fixed book as a suspend function taking a
 * CoroutineScope, ready for a coroutine builder.
 */
package ru.calvovel.android.bookinfo.foundation.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem

internal class BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x5(
    private val impl: BookWithoutDetailsFoundationRepositoryImpl,
    private val book: BookCardFoundationItem
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is unused, and the method returns whatever the repository call returns, widened to
     * Any?.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = impl.saveLinkedBooks(book)
}
