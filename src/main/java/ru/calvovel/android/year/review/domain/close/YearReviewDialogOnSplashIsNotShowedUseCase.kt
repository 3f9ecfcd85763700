/*
 * Returns, unchanged, the repository's flag for whether the year review dialog on the splash
 * screen has not yet been shown.
 */
package ru.calvovel.android.year.review.domain.close

import ru.calvovel.android.year.review.domain.YearReviewRepository

class YearReviewDialogOnSplashIsNotShowedUseCase(
    private val repository: YearReviewRepository
) {
    operator fun invoke(): Boolean {
        return repository.dialogOnSplashIsNotShowed()
    }
}
