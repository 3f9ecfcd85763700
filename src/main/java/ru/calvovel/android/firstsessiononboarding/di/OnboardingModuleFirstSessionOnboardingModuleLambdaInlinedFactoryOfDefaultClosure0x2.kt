/*
 * Koin factory definition that builds a new CancelRefreshOnboardingUseCase for each request,
 * wrapping the repository resolved from the scope.
 */
package ru.calvovel.android.firstsessiononboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.firstsessiononboarding.domain.FirstSessionOnboardingScreenRepository
import ru.calvovel.android.firstsessiononboarding.domain.usecase.CancelRefreshOnboardingUseCase

internal class OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x2 : (Scope, ParametersHolder) -> CancelRefreshOnboardingUseCase {
    /**
     * The repository is registered as single, so every use case made here shares that one
     * instance; parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CancelRefreshOnboardingUseCase =
        CancelRefreshOnboardingUseCase(
            scope.get<FirstSessionOnboardingScreenRepository>()
        )
}
