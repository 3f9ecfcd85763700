/*
 * Builds a new repository on each Koin lookup. Both constructor arguments, the preferences and the
 * logger, are resolved by type from the scope. Parameters passed at lookup are ignored.
 */
package ru.calvovel.android.purchases.pendingorders.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.purchases.pendingorders.data.PendingOrderRepositoryImpl

class PendingOrderTrackingModulePendingOrderTrackingModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PendingOrderRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): PendingOrderRepositoryImpl =
        PendingOrderRepositoryImpl(scope.get(), scope.get())
}
