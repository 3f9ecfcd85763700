/*
 * Decides whether the recommendations survey A/B feature is active for the running app.
 */
package ru.calvovel.android.recommendationssurvey.domain.usecases

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class IsRecommendationsSurveyAbEnabled(
    val appConfigurationProvider: AppConfigurationProvider,
    private val abTestService: AbTestService
) {
    operator fun invoke() : Boolean {
        // True only on debuggable builds that also have RecommendationsSurvey enabled; && skips
        // the A/B lookup on other builds.
        return appConfigurationProvider.buildType().isDebuggable &&
                abTestService.isFeatureEnabled(ABTest.RecommendationsSurvey)
    }
}
