/*
 * Passes a request to disable blocking, keyed by a String user id, straight to the repository and
 * returns its Either result.
 */
package ru.calvovel.android.user.block.domain

import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class DisableBlockUserReviewsUseCase(private val blockUserRepository: BlockUserRepository) {
    suspend operator fun invoke(userId: String) = blockUserRepository.disableBlockUserReviews(userId)
}
