/*
 * Builds GetSubscriptionPlansForDravaZoScenario from the Koin scope, wiring in the A/B
 * subscription-plan scenario and one further dependency.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.scenario.GetLitresSubscriptionPlansInBookCardABScenario
import ru.calvovel.android.dravazo.domain.usecase.GetSubscriptionPlansForDravaZoScenario

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x25() : Function2<Scope, ParametersHolder, GetSubscriptionPlansForDravaZoScenario> {
    override fun invoke(it: Scope, selector: ParametersHolder): GetSubscriptionPlansForDravaZoScenario {
        // Resolving GetLitresSubscriptionPlansInBookCardABScenario can in turn resolve that
        // scenario's own two dependencies.
        return GetSubscriptionPlansForDravaZoScenario(it.get<GetLitresSubscriptionPlansInBookCardABScenario>(),it.get())
    }
}
