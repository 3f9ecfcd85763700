/*
 * Reports whether the SearchWithDashBoard A/B test feature is on by asking the AbTestService on
 * each call.
 */
package ru.calvovel.android.abtesthub.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsSearchWithDashboardEnabled(
    private val abTest: AbTestService
) {
    operator fun invoke(): Boolean {
        return abTest.isFeatureEnabled(ABTest.SearchWithDashBoard)
    }
}
