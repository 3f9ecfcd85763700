/*
 * Loads the detailed info for bookId and reports a follow or unfollow click on a person. The book
 * comes from cache or network. isSubscribe and sourceInternal pass through unchanged, and the
 * nullable roleType becomes a role label.
 */
package ru.calvovel.android.bookcard.domain.analytics

import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.foundation.models.common.getRoleLabelFromLocalRoleType
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 *  The scenario sends person follow click analytics event
 */
class SendPersonFollowClickEventScenario(
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val bookCardAnalytics: BookCardAnalytics,
) {
    suspend operator fun invoke(
        bookId: Long,
        roleType: Int?,
        personId: String,
        isSubscribe: Boolean,
        sourceInternal: SourceInternal,
    ) {
        val book = getDetailedCardBookInfoFoundationScenario(bookId, RequestDataStrategy.CACHE_OR_NETWORK)

        // A null book sends no event, with no error or retry.
        book?.let {
            bookCardAnalytics.sendPersonFollowClickEvent(
                isSubscribe = isSubscribe,
                bookInfo = book,
                personId = personId,
                personType = getRoleLabelFromLocalRoleType(roleType),
                sourceInternal = sourceInternal,
            )
        }
    }
}
