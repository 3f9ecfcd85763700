/*
 * Builds LanguageProcessor for splashModule's factory entry, new on each request.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.splash.presentation.mvvm.processors.LanguageProcessor

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x14 : Function2<Scope, ParametersHolder, LanguageProcessor> {
    /**
     * Resolves eight arguments from p1 by parameter type. Factory-bound dependencies are built
     * fresh and single-bound ones are shared; p2 is unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): LanguageProcessor {
        return LanguageProcessor(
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
