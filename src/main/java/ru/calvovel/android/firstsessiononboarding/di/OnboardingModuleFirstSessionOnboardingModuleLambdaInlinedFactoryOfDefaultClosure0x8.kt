/*
 * Koin factory definition for the graph navigator provider, which needs no dependencies.
 */
package ru.calvovel.android.firstsessiononboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.firstsessiononboarding.navigator.FirstSessionOnboardingGraphNavigatorProviderImpl

internal class OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x8 : (Scope, ParametersHolder) -> FirstSessionOnboardingGraphNavigatorProviderImpl {
    /**
     * Both scope and parameters are ignored; a new provider is made per request, and lookups by
     * interface rely on the module's bind.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FirstSessionOnboardingGraphNavigatorProviderImpl = FirstSessionOnboardingGraphNavigatorProviderImpl()
}
