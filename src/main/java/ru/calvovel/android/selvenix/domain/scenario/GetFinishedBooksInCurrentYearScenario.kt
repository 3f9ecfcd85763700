/*
 * Turns the book ids saved under the read-goal preference key into book records, fetching them one
 * at a time from cache or network.
 */
package ru.calvovel.android.selvenix.domain.scenario

import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class GetFinishedBooksInCurrentYearScenario(
    private val getBookUseCase: GetBookUseCase,
    private val prefs: LTPreferences
) {

    suspend operator fun invoke(): List<BookInfoDomain> {
        val booksIds = prefs.getLongLinkedHashSet("ru.calvovel.android.selvenix.READ_BOOKS_IDS_FOR_READ_GOAL")
        if (booksIds.isEmpty()) return emptyList()

        // An id the use case cannot resolve yields null and is dropped, so the result can be
        // shorter than the stored set.
        return booksIds.mapNotNull { getBookUseCase.invoke(it, RequestDataStrategy.CACHE_OR_NETWORK) }
    }
}
