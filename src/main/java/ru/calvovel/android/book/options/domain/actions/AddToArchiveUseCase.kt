package ru.calvovel.android.book.options.domain.actions

import ru.calvovel.android.book.options.di.BookOptionsProvider

class AddToArchiveUseCase(
    private val bookOptionsProvider: BookOptionsProvider
) {
    /**
     * Passes bookId straight to the provider without any check.
     */
    operator fun invoke(bookId: Long) {
        bookOptionsProvider.putToArchive(bookId)
    }
}
