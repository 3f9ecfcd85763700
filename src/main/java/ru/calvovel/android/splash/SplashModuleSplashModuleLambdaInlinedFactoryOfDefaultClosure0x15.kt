/*
 * Builds PermissionProcessor for its factory entry in splashModule.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.splash.presentation.mvvm.processors.PermissionProcessor

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x15 : Function2<Scope, ParametersHolder, PermissionProcessor> {
    /**
     * Two arguments are resolved from p1 by type; values passed through p2 are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): PermissionProcessor {
        return PermissionProcessor(
            p1.get(),
            p1.get()
        )
    }
}
