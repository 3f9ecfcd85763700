/*
 * Reads from FollowReviewBlockRepository the id of the book whose follow-review block is hidden,
 * and passes a null result through as returned.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.user.mybooks.domain.repository.FollowReviewBlockRepository

class GetHiddenFollowReviewBookIdUseCase(
    private val followReviewBlockRepository: FollowReviewBlockRepository
) {

    suspend operator fun invoke(): Long? {
        return followReviewBlockRepository.getHiddenFollowReviewBookId()
    }
}
