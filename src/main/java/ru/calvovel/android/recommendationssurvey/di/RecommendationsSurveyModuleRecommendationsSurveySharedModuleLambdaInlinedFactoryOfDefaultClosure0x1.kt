/*
 * Module-level Koin factory for the survey analytics wrapper, built from the analytics manager.
 */
package ru.calvovel.android.recommendationssurvey.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.recommendationssurvey.analytics.RecommendationsSurveyAnalytics

class RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, RecommendationsSurveyAnalytics> {
    /**
     * It is registered outside the survey scope, so it resolves from the root scope and needs no
     * open survey scope.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = RecommendationsSurveyAnalytics(scope.get<AnalyticManager>())
}
