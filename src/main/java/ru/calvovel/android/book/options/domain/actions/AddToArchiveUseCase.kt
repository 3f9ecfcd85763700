/*
 * Archives a book by passing its id straight to the app-level dependency provider, adding no logic
 * of its own.
 */
package ru.calvovel.android.book.options.domain.actions

import ru.calvovel.android.book.options.di.BookOptionsToAppDependencyProvider

class AddToArchiveUseCase(
    private val bookOptionsProvider: BookOptionsToAppDependencyProvider
) {
    operator fun invoke(bookId: Long) {
        bookOptionsProvider.putBookToArchive(bookId)
    }
}
