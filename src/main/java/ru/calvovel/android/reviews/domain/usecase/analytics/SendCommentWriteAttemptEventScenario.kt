/*
 * Records an attempt to write a comment as an analytics event. The ReviewAnalyticsObject subtype
 * decides whether the chapter or the series-page write-attempt call runs. Unlike the report and
 * rank scenarios, it takes no extra flag from the caller.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendCommentWriteAttemptEventScenario(
    private val commentsAnalytics: CommentsAnalytics,
    private val getDefaultBookParamsUseCase: GetDefaultBookParamsUseCase
) {
    operator fun invoke(reviewAnalyticsObject: ReviewAnalyticsObject) {
        when (reviewAnalyticsObject) {
            is ReviewAnalyticsObject.SolnoVio -> {
                // Only this branch reads bookInfo, which GetDefaultBookParamsUseCase turns into
                // book parameters sent alongside the chapter number.
                commentsAnalytics.sendChapterReviewWriteAttemptEvent(
                    chapterNumber = reviewAnalyticsObject.chapterNumber,
                    bookParams = getDefaultBookParamsUseCase(reviewAnalyticsObject.bookInfo)
                )
            }

            is ReviewAnalyticsObject.Sequence -> {
                commentsAnalytics.sendSeriesPageReviewWriteAttemptEvent(
                    sequenceId = reviewAnalyticsObject.sequenceId
                )
            }
        }
    }
}
