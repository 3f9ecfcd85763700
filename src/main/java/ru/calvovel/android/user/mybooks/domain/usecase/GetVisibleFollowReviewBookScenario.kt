/*
 * Decides whether a book should be offered for a follow-up review, returning it only when the user
 * has not rated it and it is not the hidden book; otherwise it returns null.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class GetVisibleFollowReviewBookScenario(
    private val detailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val hiddenFollowReviewBookIdUseCase: GetHiddenFollowReviewBookIdUseCase,
) {
    suspend operator fun invoke(miniBookDomain: MiniBookDomain?): BookInfoDomain? {
        if (miniBookDomain == null) {
            return null
        }

        val hubId = miniBookDomain.hubId
        // Detailed info is taken from cache when present, else from network, and a null result is
        // treated like an unrated book.
        val detailedCardBookInfo = detailedCardBookInfoUseCase(hubId, RequestDataStrategy.CACHE_OR_NETWORK)

        val myRating = detailedCardBookInfo?.myVote
        // A vote above zero counts as rated, so myVote 4 yields null, while a vote of 0 or a
        // missing vote keeps the book a candidate.
        if (myRating != null && myRating > NO_RATING) {
            return null
        }

        // The book passes only if its hubId differs from the id returned as hidden.
        val hiddenHubId = hiddenFollowReviewBookIdUseCase()
        if (miniBookDomain.hubId != hiddenHubId) {
            return miniBookDomain
        }

        return null
    }

    private companion object {
        const val NO_RATING = 0
    }
}
