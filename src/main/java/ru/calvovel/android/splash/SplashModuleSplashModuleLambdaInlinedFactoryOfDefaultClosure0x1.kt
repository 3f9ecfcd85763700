/*
 * Builds AttachMailOrPhoneAfterStartScenario for the factory entry in splashModule, producing a
 * new instance each time it is requested.
 */
package ru.calvovel.android.splash

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.splash.domain.scenario.AttachMailOrPhoneAfterStartScenario

class SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, AttachMailOrPhoneAfterStartScenario> {
    /**
     * All seven arguments are resolved from p1 by parameter type; p2 is ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AttachMailOrPhoneAfterStartScenario {
        return AttachMailOrPhoneAfterStartScenario(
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
