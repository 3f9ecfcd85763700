/*
 * Toggles a like on a review and returns the updated review mapped for the current user, or null
 * on failure. The request goes through safeCall, whose Either result decides between mapping and
 * null.
 */
package ru.calvovel.android.reviews.domain.usecase

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.review.ReviewMapper
import ru.calvovel.android.network.foundation.utils.safeCall
import ru.calvovel.android.reviews.domain.ReviewRepository

@AllOpen
open class ReviewLikeUseCase(
    private val repository: ReviewRepository,
    private val mapper: ReviewMapper,
    private val accountManager: AccountManager,
) {

    suspend operator fun invoke(isLikedByUser: Boolean, reviewId: Long): ReviewDomain? {
        val response = safeCall {
            // The flag is the state before the action, so true sends a removal and false sends a
            // new like.
            if (isLikedByUser) {
                repository.removeLikeReview(reviewId)
            } else {
                repository.likeReview(reviewId)
            }
        }
        // Every Left becomes null, so callers cannot tell which failure happened.
        return when (response) {
            is Either.Left -> null

            is Either.Right -> {
                // With no signed-in user the id is null, and it is still passed to the mapper.
                val currentUserId = accountManager.getUser()?.userId
                mapper.mapToReviewDomain(response.value.payload.data, currentUserId)
            }
        }
    }
}
