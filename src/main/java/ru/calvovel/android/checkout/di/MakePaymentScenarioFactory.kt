/*
 * Supplies a Koin definition function that builds a MakePaymentScenario for whichever scope
 * resolves it.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.scenario.MakePaymentScenario

class MakePaymentScenarioFactory : ((Scope, ParametersHolder) -> MakePaymentScenario) {
    /**
     * The parameters holder is ignored. The scenario is built only from a wrapper around the
     * resolving scope, so each call returns a new scenario.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MakePaymentScenario {
        // The scenario receives a reference to the scope's getKoin
        return MakePaymentScenario(
            GeneralPaymentModuleGeneralPaymentModuleClosure1x1x21x1(scope)
        )
    }
}
