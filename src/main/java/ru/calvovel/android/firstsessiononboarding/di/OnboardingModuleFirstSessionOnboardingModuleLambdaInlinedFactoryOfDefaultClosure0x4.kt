/*
 * Koin factory definition for GetOnboardingStatusFlowUseCase, the use case that
 * FirstSessionOnboardingDependency injects; each request yields a new instance.
 */
package ru.calvovel.android.firstsessiononboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.firstsessiononboarding.domain.FirstSessionOnboardingScreenRepository
import ru.calvovel.android.firstsessiononboarding.domain.usecase.GetOnboardingStatusFlowUseCase

internal class OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x4 : (Scope, ParametersHolder) -> GetOnboardingStatusFlowUseCase {
    /**
     * Every instance made here wraps the same single repository, resolved by its interface.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetOnboardingStatusFlowUseCase =
        GetOnboardingStatusFlowUseCase(
            scope.get<FirstSessionOnboardingScreenRepository>()
        )
}
