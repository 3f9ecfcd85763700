/*
 * Reports search-with-dashboard as on only when the build is debuggable and the A/B test service
 * enables SearchWithDashBoard.
 */
package ru.calvovel.search.domain.usecases

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class IsSearchWithDashboardEnabled(
    private val abTest: AbTestService,
    private val appConfigurationProvider: AppConfigurationProvider
) {

    operator fun invoke(): Boolean {
        // Because && short-circuits, non-debuggable builds never query the A/B test service.
        return appConfigurationProvider.buildType().isDebuggable &&
        abTest.isFeatureEnabled(ABTest.SearchWithDashBoard)

    }
}
