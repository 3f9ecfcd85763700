/*
 * Keeps a repository and a book together so saveArtToGenreTask can run later as a suspend function
 * of a CoroutineScope.
 */
package ru.calvovel.android.bookinfo.foundation.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem

internal class BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x9(
    private val impl: BookWithoutDetailsFoundationRepositoryImpl,
    private val book: BookCardFoundationItem
) : suspend (CoroutineScope) -> Any? {
    /**
     * The supplied scope is ignored, and any exception from the repository call propagates to the
     * caller.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = impl.saveArtToGenreTask(book)
}
