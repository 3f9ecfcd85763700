/*
 * Koin factory definition for the scenario that gathers onboarding screens, combining the
 * repository, the availability check and analytics, each resolved from the scope on every request.
 */
package ru.calvovel.android.firstsessiononboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.firstsessiononboarding.analytics.FirstSessionOnboardingAnalytics
import ru.calvovel.android.firstsessiononboarding.domain.FirstSessionOnboardingScreenRepository
import ru.calvovel.android.firstsessiononboarding.domain.scenario.GetFirstSessionOnboardingScreensScenario
import ru.calvovel.android.firstsessiononboarding.domain.usecase.IsFirstSessionOnboardingAvailableUseCase

internal class OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x7 : (Scope, ParametersHolder) -> GetFirstSessionOnboardingScreensScenario {
    /**
     * Repository and analytics resolve by interface through the module's binds, while the
     * availability use case comes from its own factory, so each scenario gets a fresh one.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFirstSessionOnboardingScreensScenario =
        GetFirstSessionOnboardingScreensScenario(
            scope.get<FirstSessionOnboardingScreenRepository>(),
            scope.get<IsFirstSessionOnboardingAvailableUseCase>(),
            scope.get<FirstSessionOnboardingAnalytics>()
        )
}
