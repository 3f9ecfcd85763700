/*
 * Forwards author-block clicks to book-card analytics, depending on where the block is shown. A
 * person click goes through the click scenario only when the source is the book card; from any
 * other source it is dropped. A follow click is always sent. For the book card it goes through the
 * follow scenario, and otherwise through the shared follow use case, which takes the same values
 * in a different argument order.
 */
package ru.calvovel.android.bookcard.domain.analytics

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.shared.author.domain.usecase.SendPersonFollowClickEventUseCase
import ru.calvovel.android.shared.homepage.ui.holders.authors.AuthorBlockAnalytics

class AuthorBlockAnalyticsImpl(
    private val sendPersonClickEventScenario: SendPersonClickEventScenario,
    private val sendPersonFollowClickEventScenario: SendPersonFollowClickEventScenario,
    private val sendPersonFollowClickEventUseCase: SendPersonFollowClickEventUseCase
) : AuthorBlockAnalytics {
    override suspend fun sendPersonClickEvent(
        bookId: Long,
        personId: String,
        roleType: Int?,
        sourceInternal: SourceInternal
    ) {
        if (sourceInternal == SourceInternal.BookCard) {
            sendPersonClickEventScenario.invoke(bookId, roleType, personId)
        }
    }

    override suspend fun sendPersonFollowClickEvent(
        isSubscribe: Boolean,
        bookId: Long,
        personId: String,
        roleType: Int?,
        sourceInternal: SourceInternal
    ) {
        if (sourceInternal == SourceInternal.BookCard) {
            sendPersonFollowClickEventScenario.invoke(bookId, roleType, personId, isSubscribe, sourceInternal)
        } else {
            sendPersonFollowClickEventUseCase(isSubscribe, bookId, personId, roleType, sourceInternal)
        }
    }
}
