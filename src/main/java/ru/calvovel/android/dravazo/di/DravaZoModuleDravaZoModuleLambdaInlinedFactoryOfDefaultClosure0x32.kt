/*
 * Builds AreNewSubscriptionPlansOnBookCardActiveScenario from three Koin-scope dependencies, the
 * first being the A/B test status scenario.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.domain.scenario.AreNewSubscriptionPlansOnBookCardActiveScenario
import ru.calvovel.android.dravazo.domain.scenario.GetSubscriptionPlansBookCardABTestStatusScenario

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x32() : Function2<Scope, ParametersHolder, AreNewSubscriptionPlansOnBookCardActiveScenario> {
    override fun invoke(it: Scope, selector: ParametersHolder): AreNewSubscriptionPlansOnBookCardActiveScenario {
        // Resolving the A/B test status scenario can trigger its own lookups of AbTestService and
        // two more types.
        return AreNewSubscriptionPlansOnBookCardActiveScenario(it.get<GetSubscriptionPlansBookCardABTestStatusScenario>(),it.get(),it.get())
    }
}
