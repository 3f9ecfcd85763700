/*
 * Returns the repository's flag for whether the year review on the profile has not been closed.
 */
package ru.calvovel.android.year.review.domain.close

import ru.calvovel.android.year.review.domain.YearReviewRepository

class YearReviewOnProfileIsNotClosedUseCase(
    private val repository: YearReviewRepository
) {
    operator fun invoke(): Boolean {
        return repository.onProfileNotClosed()
    }
}
