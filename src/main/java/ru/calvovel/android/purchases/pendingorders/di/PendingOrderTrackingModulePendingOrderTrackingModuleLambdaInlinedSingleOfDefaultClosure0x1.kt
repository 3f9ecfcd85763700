/*
 * Builds the PendingOrderTrackingService once, because it is registered as a single. Each of its
 * five constructor arguments is resolved from the scope by parameter type, and lookup parameters
 * are ignored.
 */
package ru.calvovel.android.purchases.pendingorders.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.purchases.pendingorders.service.PendingOrderTrackingService

class PendingOrderTrackingModulePendingOrderTrackingModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PendingOrderTrackingService {

    override fun invoke(scope: Scope, holder: ParametersHolder): PendingOrderTrackingService =
        PendingOrderTrackingService(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
