/*
 * Sends a review expand click event chosen by the analytics object's type. SolnoVio produces a
 * chapter event with the chapter number and book params. Sequence produces a series-page event
 * carrying only sequenceId.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendCommentExpandClickEventScenario(
    private val analytics: CommentsAnalytics,
    private val bookParamsUseCase: GetDefaultBookParamsUseCase
) {
    /**
     * Unlike the like and dislike scenarios, this one takes no isReply flag. The Sequence branch
     * needs no book params, so bookParamsUseCase runs only for SolnoVio.
     */
    operator fun invoke(reviewAnalyticsObject: ReviewAnalyticsObject) {
        when (reviewAnalyticsObject) {
            is ReviewAnalyticsObject.SolnoVio -> analytics.sendChapterReviewExpandClickEvent(
                reviewAnalyticsObject.chapterNumber,
                bookParamsUseCase(reviewAnalyticsObject.bookInfo)
            )

            is ReviewAnalyticsObject.Sequence -> analytics.sendSeriesPageReviewExpandClickEvent(
                reviewAnalyticsObject.sequenceId
            )
        }
    }
}
