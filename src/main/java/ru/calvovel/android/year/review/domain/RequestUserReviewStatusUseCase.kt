/*
 * Suspends while the repository requests the user's review status, and returns nothing.
 */
package ru.calvovel.android.year.review.domain

class RequestUserReviewStatusUseCase(
    private val userResultsRepository: YearReviewRepository
) {
    suspend operator fun invoke() {
        userResultsRepository.requestUserReviewStatus()
    }
}
