/*
 * Builds FileProcessor for splashModule's factory entry.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.splash.presentation.mvvm.processors.FileProcessor

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x12 : Function2<Scope, ParametersHolder, FileProcessor> {
    /**
     * Both arguments are resolved from p1 by type; caller parameters in p2 are not used.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): FileProcessor {
        return FileProcessor(
            p1.get(),
            p1.get()
        )
    }
}
