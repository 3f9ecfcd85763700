/*
 * Returns true only when the repository reports a review for the user and the current language
 * code equals "ru", ignoring case.
 */
package ru.calvovel.android.year.review.domain

import ru.calvovel.android.currency.LTLocaleHelper

class IsNeedToShowYearReviewScenario(
    private val localeHelper: LTLocaleHelper,
    private val yearReviewRepository: YearReviewRepository
) {
    operator fun invoke(): Boolean {
        return yearReviewRepository.isReviewExistsForUser()  &&
            localeHelper.currentLanguageCode.equals("ru", true)
    }
}
