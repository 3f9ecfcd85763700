/*
 * Defers saveSequenceInfoTask for a captured book behind a suspend function of a CoroutineScope,
 * so a coroutine can run it later.
 */
package ru.calvovel.android.bookinfo.foundation.data

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem

internal class BookWithoutDetailsFoundationRepositoryImplUpdateDatabaseResultsClosure3x6(
    private val impl: BookWithoutDetailsFoundationRepositoryImpl,
    private val book: BookCardFoundationItem
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope argument is ignored, and a failure in the repository call propagates out of
     * invoke.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = impl.saveSequenceInfoTask(book)
}
