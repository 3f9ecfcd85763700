/*
 * Marks the year review on the profile as closed by delegating straight to the repository.
 */
package ru.calvovel.android.year.review.domain.close

import ru.calvovel.android.year.review.domain.YearReviewRepository

class CloseYearReviewOnProfileUseCase(
    private val repository: YearReviewRepository
) {

    operator fun invoke() {
        repository.closeYearReviewOnProfile()
    }
}
