/*
 * Builds a new SavePendingOrderUseCase on each lookup. Its single dependency is resolved by type
 * from the scope, and parameters passed at lookup are ignored.
 */
package ru.calvovel.android.purchases.pendingorders.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.purchases.pendingorders.domain.usecase.SavePendingOrderUseCase

class PendingOrderTrackingModulePendingOrderTrackingModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> SavePendingOrderUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SavePendingOrderUseCase =
        SavePendingOrderUseCase(scope.get())
}
