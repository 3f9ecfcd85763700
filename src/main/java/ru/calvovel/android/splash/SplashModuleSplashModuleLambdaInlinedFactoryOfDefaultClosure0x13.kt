/*
 * Builds GooglePlayServicesProcessor for its factory entry in splashModule.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.splash.presentation.mvvm.processors.GooglePlayServicesProcessor

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x13 : Function2<Scope, ParametersHolder, GooglePlayServicesProcessor> {
    /**
     * Its only argument is resolved from p1, and a missing definition makes that get throw. p2 is
     * ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): GooglePlayServicesProcessor {
        return GooglePlayServicesProcessor(
            p1.get()
        )
    }
}
