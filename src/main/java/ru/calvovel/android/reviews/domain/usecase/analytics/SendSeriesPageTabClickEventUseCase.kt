/*
 * Forwards a series-page tab click, with the sequence id and the selected SeriesPageTab, straight
 * to CommentsAnalytics without a book-parameter lookup or subtype dispatch.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.SeriesPageTab

class SendSeriesPageTabClickEventUseCase(
    private val commentsAnalytics: CommentsAnalytics,
) {
    operator fun invoke(sequenceId: Long, tab: SeriesPageTab) {
        commentsAnalytics.sendSeriesPageTabClickEvent(sequenceId, tab)
    }
}
