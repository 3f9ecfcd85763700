/*
 * Decides whether the signed-in user is old enough for a book, letting the purchase through
 * whenever the user, the birth year or the book's minimum age is unknown.
 */
package ru.calvovel.android.checkout.domain.usecases

import java.util.Calendar
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.logger.Logger

class BookSatisfyUserAgeUseCase(
    private val accountProvider: AccountProvider,
    private val logger: Logger,
    private val getTime: () -> Calendar = { Calendar.getInstance() }
) {
    operator fun invoke(bookInfo: DetailedBookDomain): Boolean {
        // Age is the current calendar year minus the birth year, ignoring month and day.
        val userAge = accountProvider.getUser()
            ?.birthYear?.let { getTime().get(Calendar.YEAR) - it.toInt() }
        logger.d(
            "checkout",
            "check user min age for book: ${bookInfo.hubId}, title: ${bookInfo.title}."
        )
        return bookInfo.minAge.let { minAge ->
            userAge == null || minAge == null || userAge >= minAge
        }
    }
}
