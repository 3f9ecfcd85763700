/*
 * Records in the repository that the year review dialog on the splash screen has been shown.
 */
package ru.calvovel.android.year.review.domain.close

import ru.calvovel.android.year.review.domain.YearReviewRepository

class YearReviewDialogOnSplashShowedUseCase(
    private val repository: YearReviewRepository
) {
    operator fun invoke() {
        repository.yearReviewDialogOnSplashShowed()
    }
}
