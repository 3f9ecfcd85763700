/*
 * Adapts BookViewHolderProvider to BookViewHolderStatus, so tile code can ask whether a book id is
 * archived.
 */
package ru.calvovel.android.tiles.di

import org.koin.core.scope.Scope
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.tiles.viewholder.mapper.action.BookViewHolderStatus

class FeatureTilesModuleFeatureTilesModuleClosure1x23x1(scope: Scope) : BookViewHolderStatus {
    val bookViewHolderProvider: BookViewHolderProvider  = scope.get()

    /**
     * Suspends for as long as the provider's call does, so callers need a coroutine.
     */
    override suspend fun isArchiveBook(bookId: Long): Boolean {
        return bookViewHolderProvider.isArchiveBook(bookId)
    }
}
