/*
 * Builds the synced-rebills use case around RebillService resolved from the scope.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.common.rebill.RebillService
import ru.calvovel.android.subscription.common.rebill.domain.GetSyncedRebillsUseCase

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> GetSyncedRebillsUseCase {
    /**
     * RebillService is not defined in this module, so another loaded module must provide it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSyncedRebillsUseCase =
        GetSyncedRebillsUseCase(scope.get<RebillService>())
}
