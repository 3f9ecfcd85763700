/*
 * Passes a block request unchanged to the repository and returns its Either result.
 */
package ru.calvovel.android.user.block.domain

class BlockUserReviewsUseCase(private val blockUserRepository: BlockUserRepository) {
    suspend operator fun invoke(userId: Long, isReply: Boolean) = blockUserRepository.blockUserReviews(userId, isReply)
}
