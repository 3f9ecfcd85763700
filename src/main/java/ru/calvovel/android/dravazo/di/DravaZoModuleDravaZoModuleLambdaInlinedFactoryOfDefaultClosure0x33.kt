/*
 * Builds GetSubscriptionPlansBookCardABTestStatusScenario from an AbTestService and two more
 * dependencies, resolved from the Koin scope on each invoke.
 */
package ru.calvovel.android.dravazo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.dravazo.domain.scenario.GetSubscriptionPlansBookCardABTestStatusScenario

class DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x33() : Function2<Scope, ParametersHolder, GetSubscriptionPlansBookCardABTestStatusScenario> {
    override fun invoke(it: Scope, selector: ParametersHolder): GetSubscriptionPlansBookCardABTestStatusScenario {
        // The AreNewSubscriptionPlansOnBookCardActiveScenario factory resolves this type as its
        // first argument.
        return GetSubscriptionPlansBookCardABTestStatusScenario(it.get<AbTestService>(),it.get(),it.get())
    }
}
