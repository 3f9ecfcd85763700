/*
 * Sends a review options click event chosen by the analytics object's type. SolnoVio produces a
 * chapter event with the chapter number and book params. Sequence produces a series-page event
 * keyed by sequenceId. Both carry isReply.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendCommentOptionsClickEventScenario(
    private val analytics: CommentsAnalytics,
    private val bookParamsUseCase: GetDefaultBookParamsUseCase,
) {
    /**
     * isReply goes unchanged to whichever event is sent. bookParamsUseCase runs only for SolnoVio,
     * because the series-page event takes no book params.
     */
    operator fun invoke(reviewAnalyticsObject: ReviewAnalyticsObject, isReply: Boolean) {
        when (reviewAnalyticsObject) {
            is ReviewAnalyticsObject.SolnoVio -> analytics.sendChapterReviewOptionsClickEvent(
                reviewAnalyticsObject.chapterNumber,
                bookParamsUseCase(reviewAnalyticsObject.bookInfo),
                isReply
            )

            is ReviewAnalyticsObject.Sequence -> analytics.sendSeriesPageReviewOptionsClickEvent(
                reviewAnalyticsObject.sequenceId,
                isReply
            )
        }
    }
}
