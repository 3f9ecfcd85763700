/*
 * Sends the chapter-reviews page click event from a SolnoVio object's chapter number and book
 * params, along with a SourceInternal that the caller supplies.
 */
package ru.calvovel.android.reviews.domain.usecase.analytics

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.ReviewAnalyticsObject

class SendChapterReviewsPageClickEventScenario(
    private val analytics: CommentsAnalytics,
    private val bookParamsUseCase: GetDefaultBookParamsUseCase,
) {
    /**
     * sourceInternal is not inspected here. It is forwarded unchanged as the third argument, after
     * the chapter number and the book params, in that order.
     */
    operator fun invoke(
        reviewAnalyticsObject: ReviewAnalyticsObject.SolnoVio,
        sourceInternal: SourceInternal
    ) {
        val chapterNumber = reviewAnalyticsObject.chapterNumber
        val bookParams = bookParamsUseCase(reviewAnalyticsObject.bookInfo)
        analytics.sendChapterReviewsPageClickEvent(
            chapterNumber,
            bookParams,
            sourceInternal
        )
    }
}
