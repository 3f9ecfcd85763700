/*
 * Binds the repository and one book into a suspend function of a CoroutineScope, so
 * saveAlternativeVersions can run later inside a coroutine.
 */
package ru.calvovel.android.bookinfo.foundation.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem

internal class BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x2(
    private val impl: BookWithoutDetailsFoundationRepositoryImpl,
    private val book: BookCardFoundationItem
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is ignored, and the call's result or exception goes straight back to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = impl.saveAlternativeVersions(book)
}
