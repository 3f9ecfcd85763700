/*
 * Builds a new CheckPendingOrderScenario on each lookup. Each of its five constructor arguments is
 * resolved from the scope by the type of that parameter, and lookup parameters are ignored.
 */
package ru.calvovel.android.purchases.pendingorders.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.purchases.pendingorders.domain.scenario.CheckPendingOrderScenario

class PendingOrderTrackingModulePendingOrderTrackingModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> CheckPendingOrderScenario {

    override fun invoke(scope: Scope, holder: ParametersHolder): CheckPendingOrderScenario =
        CheckPendingOrderScenario(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
