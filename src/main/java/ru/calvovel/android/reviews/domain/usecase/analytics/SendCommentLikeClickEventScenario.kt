/*
 * Sends a review like click event chosen by the analytics object's type. SolnoVio produces a
 * chapter event with the chapter number and book params. Sequence produces a series-page event
 * keyed by sequenceId. Both receive isReply.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendCommentLikeClickEventScenario(
    private val analytics: CommentsAnalytics,
    private val bookParamsUseCase: GetDefaultBookParamsUseCase
) {
    /**
     * isReply is forwarded unchanged in both branches. Book params are derived from bookInfo only
     * in the SolnoVio branch, so Sequence objects never reach bookParamsUseCase.
     */
    operator fun invoke(reviewAnalyticsObject: ReviewAnalyticsObject, isReply: Boolean) {
        when (reviewAnalyticsObject) {
            is ReviewAnalyticsObject.SolnoVio -> analytics.sendChapterReviewLikeClickEvent(
                reviewAnalyticsObject.chapterNumber,
                bookParamsUseCase(reviewAnalyticsObject.bookInfo),
                isReply
            )

            is ReviewAnalyticsObject.Sequence -> analytics.sendSeriesPageReviewLikeClickEvent(
                reviewAnalyticsObject.sequenceId,
                isReply
            )
        }
    }
}
