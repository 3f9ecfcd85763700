/*
 * Sends the chapter-reviews change-number click event, built from the chapter number and book
 * params of a SolnoVio analytics object.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendChapterReviewsChangeNumberClickEventScenario(
    private val analytics: CommentsAnalytics,
    private val bookParamsUseCase: GetDefaultBookParamsUseCase
) {
    operator fun invoke(reviewAnalyticsObject: ReviewAnalyticsObject.SolnoVio) {
        val chapterNumber = reviewAnalyticsObject.chapterNumber
        // Book params are whatever GetDefaultBookParamsUseCase derives from bookInfo; they are
        // passed after the chapter number.
        val bookParams = bookParamsUseCase(reviewAnalyticsObject.bookInfo)
        analytics.sendChapterReviewsChangeNumberClickEvent(chapterNumber, bookParams)
    }
}
