/*
 * Builds a new ClearPendingOrdersUseCase on each lookup. Its single dependency is resolved by type
 * from the scope, and parameters passed at lookup are ignored.
 */
package ru.calvovel.android.purchases.pendingorders.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.purchases.pendingorders.domain.usecase.ClearPendingOrdersUseCase

class PendingOrderTrackingModulePendingOrderTrackingModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> ClearPendingOrdersUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): ClearPendingOrdersUseCase =
        ClearPendingOrdersUseCase(scope.get())
}
