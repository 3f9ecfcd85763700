/*
 * Tells whether a book is available by operator subscription, using the loaded book's flag.
 */
package ru.calvovel.android.user.mybooks.presentation.scenario

import ru.calvovel.android.bookinfo.domain.GetBookUseCase

public class IsBookAvailableByOperatorSubscriptionScenario(
    private val getBookUseCase: GetBookUseCase,
) {
    public operator fun invoke(bookId: Long): Boolean {
        // A book that cannot be loaded yields false; otherwise only a flag value of 1 counts.
        val book = getBookUseCase(bookId) ?: return false

        return book.availBySubscr == 1
    }
}
