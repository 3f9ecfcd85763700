/*
 * Exposes the books-count flow from the shared screen-state holder as a use case, passing it
 * through unchanged.
 */
package ru.calvovel.android.booklist.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.booklist.ui.holders.BookListComposeScreenStatesHolder

class SubscribeBooksCountStateUseCase(
    private val bookListComposeScreenStatesHolder: BookListComposeScreenStatesHolder,
) {
    operator fun invoke(): Flow<Int> =
        bookListComposeScreenStatesHolder.subscribeBooksCountState()
}
