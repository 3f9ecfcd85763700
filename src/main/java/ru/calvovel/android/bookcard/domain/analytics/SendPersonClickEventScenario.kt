/*
 * Loads the detailed info for bookId and reports a click on a person on the book card. The book
 * comes from cache or network. roleType, possibly null, is turned into a role label for the event.
 */
package ru.calvovel.android.bookcard.domain.analytics

import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.network.foundation.models.common.getRoleLabelFromLocalRoleType
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 *  The scenario sends person click analytics event
 */
class SendPersonClickEventScenario(
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val bookCardAnalytics: BookCardAnalytics,
) {
    suspend operator fun invoke(
        bookId: Long,
        roleType: Int?,
        personId: String,
    ) {
        val book = getDetailedCardBookInfoFoundationScenario(bookId, RequestDataStrategy.CACHE_OR_NETWORK)
        // If no book info is found, the click is dropped silently.
        book?.let {
            bookCardAnalytics.sendPersonClickEvent(
                bookInfo = book,
                personId = personId,
                personType = getRoleLabelFromLocalRoleType(roleType)
            )
        }
    }
}
