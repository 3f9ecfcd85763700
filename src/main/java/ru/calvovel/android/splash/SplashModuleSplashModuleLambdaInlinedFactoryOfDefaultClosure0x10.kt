/*
 * Builds AppIdGenerator for splashModule's factory entry, a new instance per request.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.splash.presentation.mvvm.processors.AppIdGenerator

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x10 : Function2<Scope, ParametersHolder, AppIdGenerator> {
    /**
     * Its three arguments are resolved from p1 by type; p2 is unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AppIdGenerator {
        return AppIdGenerator(
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
