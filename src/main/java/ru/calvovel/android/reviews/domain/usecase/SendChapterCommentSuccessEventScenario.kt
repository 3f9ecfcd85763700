/*
 * Reports a successful chapter comment to analytics, adding the book's default parameters built
 * from the detailed book info.
 */
package ru.calvovel.android.reviews.domain.usecase

import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.reviews.domain.CommentsAnalytics

class SendChapterCommentSuccessEventScenario(
    private val commentsAnalytics: CommentsAnalytics,
    private val getDefaultBookParamsUseCase: GetDefaultBookParamsUseCase
) {
    operator fun invoke(chapterNumber: Int, bookInfo: DetailedBookDomain) {
        // These parameters are built first so the event carries them along with the chapter
        // number.
        val default = getDefaultBookParamsUseCase(bookInfo)
        commentsAnalytics.sendChapterReviewWriteSuccessEvent(chapterNumber, default)
    }

}
