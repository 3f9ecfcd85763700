/*
 * Builds the concrete analytics implementation around the AnalyticManager resolved from the scope,
 * once per Koin request.
 */
package ru.calvovel.android.firstsessiononboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.firstsessiononboarding.analytics.FirstSessionOnboardingAnalyticsImpl

internal class OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x6 : (Scope, ParametersHolder) -> FirstSessionOnboardingAnalyticsImpl {
    /**
     * The declared return type is the Impl; callers obtain it as FirstSessionOnboardingAnalytics
     * only through the module's bind.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirstSessionOnboardingAnalyticsImpl =
        FirstSessionOnboardingAnalyticsImpl(
            scope.get<AnalyticManager>()
        )
}
