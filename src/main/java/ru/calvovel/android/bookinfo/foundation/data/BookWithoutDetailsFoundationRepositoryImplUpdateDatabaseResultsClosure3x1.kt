package ru.calvovel.android.bookinfo.foundation.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem

/**
 * Wraps the save of the book row itself as a suspend lambda over a coroutine scope: the card is
 * mapped to a database book and written; a card the mapper cannot convert writes nothing.
 */
internal class BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x1(
    private val impl: BookWithoutDetailsFoundationRepositoryImpl,
    private val book: BookCardFoundationItem
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        impl.mapper.map(book)?.let { impl.updateBook(it) } ?: Either.Right(Unit)
}
