/*
 * Builds SplashUserProcessor for its factory entry in splashModule, once per request.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.splash.presentation.mvvm.processors.SplashUserProcessor

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x18 : Function2<Scope, ParametersHolder, SplashUserProcessor> {
    /**
     * Eight arguments are resolved from p1 by parameter type; p2, which holds caller parameters,
     * is never read.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SplashUserProcessor {
        return SplashUserProcessor(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
    }
}
