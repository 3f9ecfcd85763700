/*
 * Forwards a books count, unchanged, to the screen-state holder; being suspend, invoke must run
 * inside a coroutine.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import ru.calvovel.android.booklist.ui.holders.BookListComposeScreenStatesHolder

class UpdateBooksCountStateUseCase(private val bookListComposeScreenStatesHolder: BookListComposeScreenStatesHolder) {
    suspend operator fun invoke(booksCount: Int) {
        bookListComposeScreenStatesHolder.updateBooksCountState(booksCount = booksCount)
    }
}
