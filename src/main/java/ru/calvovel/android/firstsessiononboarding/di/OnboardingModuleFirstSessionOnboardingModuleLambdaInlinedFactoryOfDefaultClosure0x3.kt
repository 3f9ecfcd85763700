/*
 * Builds a fresh SetIsFirstSessionOnboardingToInitUseCase on each Koin request, wrapping the
 * repository found in the scope.
 */
package ru.calvovel.android.firstsessiononboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.firstsessiononboarding.domain.FirstSessionOnboardingScreenRepository
import ru.calvovel.android.firstsessiononboarding.domain.usecase.SetIsFirstSessionOnboardingToInitUseCase

internal class OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x3 : (Scope, ParametersHolder) -> SetIsFirstSessionOnboardingToInitUseCase {
    /**
     * The repository resolves by interface, which works only because the module binds the single
     * implementation to it; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetIsFirstSessionOnboardingToInitUseCase =
        SetIsFirstSessionOnboardingToInitUseCase(
            scope.get<FirstSessionOnboardingScreenRepository>()
        )
}
