/*
 * Builds DeepLinkProcessor for the factory entry in splashModule, once per request.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.splash.presentation.mvvm.processors.DeepLinkProcessor

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x11 : Function2<Scope, ParametersHolder, DeepLinkProcessor> {
    /**
     * Eight arguments are resolved from p1 by parameter type, so two parameters of the same type
     * receive the same definition; p2 is ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): DeepLinkProcessor {
        return DeepLinkProcessor(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
