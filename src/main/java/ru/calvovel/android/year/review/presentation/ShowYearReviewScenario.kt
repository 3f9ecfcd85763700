/*
 * Fetches the year review URL and opens it through customTabsOpen, returning that call's result.
 */
package ru.calvovel.android.year.review.presentation

import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.year.review.domain.GetYearReviewUrlScenario

class ShowYearReviewScenario(
    private val getYearReviewUrlScenario: GetYearReviewUrlScenario,
    private val customTabsOpen: CustomTabsOpen
) {
    suspend operator fun invoke(): Boolean {
        // A null URL, meaning no session id was obtained, skips opening and returns false.
        val url = getYearReviewUrlScenario() ?: return false
        return customTabsOpen(url)
    }
}
