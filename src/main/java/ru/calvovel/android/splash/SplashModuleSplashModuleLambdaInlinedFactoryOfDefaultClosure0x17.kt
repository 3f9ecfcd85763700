/*
 * Builds StartAppIntentMaker for splashModule's factory entry.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.splash.presentation.mvvm.processors.StartAppIntentMaker

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x17 : Function2<Scope, ParametersHolder, StartAppIntentMaker> {
    /**
     * Fourteen arguments are resolved from p1 by parameter type, so one request builds every
     * factory-bound dependency among them. p2 is ignored, and any missing definition aborts the
     * whole build.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): StartAppIntentMaker {
        return StartAppIntentMaker(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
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
