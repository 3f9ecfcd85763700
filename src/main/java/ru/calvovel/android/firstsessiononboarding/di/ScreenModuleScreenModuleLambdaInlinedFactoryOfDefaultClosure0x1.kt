/*
 * Supplies the Koin factory definition that screenModule registers, building a new
 * FirstSessionOnboardingGraphNavigatorProviderImpl on every resolution.
 */
package ru.calvovel.android.firstsessiononboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.firstsessiononboarding.navigator.FirstSessionOnboardingGraphNavigatorProviderImpl

class ScreenModuleScreenModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> FirstSessionOnboardingGraphNavigatorProviderImpl {
    /**
     * Both scope and parameters are ignored because the constructor takes no arguments.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirstSessionOnboardingGraphNavigatorProviderImpl =
        FirstSessionOnboardingGraphNavigatorProviderImpl()
}
