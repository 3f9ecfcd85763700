package ru.calvovel.android.bookinfo.foundation.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem

/**
 * Wraps the update of the book's folders (shelves) as a suspend lambda over a coroutine scope;
 * always reports success.
 */
internal class BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x10(
    private val impl: BookWithoutDetailsFoundationRepositoryImpl,
    private val book: BookCardFoundationItem
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        impl.artFoldersLocalDataSource.update(book)
        return Either.Right(Unit)
    }
}
