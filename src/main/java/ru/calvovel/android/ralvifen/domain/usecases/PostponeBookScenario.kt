/*
 * Postpones a book, and sends postpone analytics only when the repository does not yet hold the
 * book's hub id.
 */
package ru.calvovel.android.ralvifen.domain.usecases

import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class PostponeBookScenario(
    private val postponedBookListFoundationRepository: PostponedBookListFoundationRepository,
    private val sendPostponeBookAnalyticsUseCase: SendPostponeBookAnalyticsUseCase
) {

    operator fun invoke(bookInfoDomain: BookInfoDomain, sourceInternal: SourceInternal) {
        val hubId = bookInfoDomain.hubId
        // The check runs before postponeBook, so it sees the state from before this call. A book
        // already held is postponed again without analytics.
        if (!postponedBookListFoundationRepository.containsBook(hubId)) {
            sendPostponeBookAnalyticsUseCase(bookInfoDomain, sourceInternal)
        }
        postponedBookListFoundationRepository.postponeBook(bookInfoDomain, sourceInternal)
    }

}
