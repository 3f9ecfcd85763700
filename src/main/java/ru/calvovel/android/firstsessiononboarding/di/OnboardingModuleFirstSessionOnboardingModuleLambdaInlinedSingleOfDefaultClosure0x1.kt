/*
 * Koin definition that builds the repository implementation around the OnboardingApi taken from
 * the scope.
 */
package ru.calvovel.android.firstsessiononboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.firstsessiononboarding.data.repo.FirstSessionOnboardingScreenRepositoryImpl
import ru.calvovel.android.network.foundation.api.OnboardingApi

internal class OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> FirstSessionOnboardingScreenRepositoryImpl {
    /**
     * The module registers this as single, so it runs only once per container, on first request,
     * and all use cases share the result.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirstSessionOnboardingScreenRepositoryImpl =
        FirstSessionOnboardingScreenRepositoryImpl(
            scope.get<OnboardingApi>()
        )
}
