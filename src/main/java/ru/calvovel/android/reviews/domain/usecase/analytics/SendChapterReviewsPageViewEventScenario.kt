/*
 * Sends the chapter-reviews page view event, built from the chapter number and book params of a
 * SolnoVio analytics object.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendChapterReviewsPageViewEventScenario(
    private val analytics: CommentsAnalytics,
    private val bookParamsUseCase: GetDefaultBookParamsUseCase
) {
    operator fun invoke(reviewAnalyticsObject: ReviewAnalyticsObject.SolnoVio) {
        val chapterNumber = reviewAnalyticsObject.chapterNumber
        // The book params come from GetDefaultBookParamsUseCase applied to bookInfo, so this event
        // carries the same params as the click events.
        val bookParams = bookParamsUseCase(reviewAnalyticsObject.bookInfo)
        analytics.sendChapterReviewsPageViewEvent(chapterNumber, bookParams)
    }
}
