/*
 * Builds GetLitresSubscriptionPlansInBookCardABScenario on top of GetSubscriptionPlansScenario and
 * one more dependency, both taken from the Koin scope.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.scenario.GetLitresSubscriptionPlansInBookCardABScenario
import ru.calvovel.android.subscription.litres.domain.usecase.GetSubscriptionPlansScenario

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x31() : Function2<Scope, ParametersHolder, GetLitresSubscriptionPlansInBookCardABScenario> {
    override fun invoke(it: Scope, selector: ParametersHolder): GetLitresSubscriptionPlansInBookCardABScenario {
        // The object built here is what the GetSubscriptionPlansForDravaZoScenario factory asks
        // the scope for as its first argument.
        return GetLitresSubscriptionPlansInBookCardABScenario(it.get<GetSubscriptionPlansScenario>(),it.get())
    }
}
