/*
 * Passes a book id to the follow-review block repository so that book is recorded as hidden;
 * nothing is returned to the caller.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.user.mybooks.domain.repository.FollowReviewBlockRepository

class HideFollowReviewBookUseCase(
    private val followReviewBlockRepository: FollowReviewBlockRepository,
) {
    suspend operator fun invoke(bookId: Long) {
        followReviewBlockRepository.hideFollowReviewBook(bookId)
    }
}
