/*
 * Builds ContentExtensionProcessor for splashModule's factory entry, a fresh instance per request.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.splash.presentation.mvvm.processors.ContentExtensionProcessor

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x16 : Function2<Scope, ParametersHolder, ContentExtensionProcessor> {
    /**
     * Eight constructor arguments are resolved from p1 in parameter order, each by its declared
     * type; p2 is never read.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ContentExtensionProcessor {
        return ContentExtensionProcessor(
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
