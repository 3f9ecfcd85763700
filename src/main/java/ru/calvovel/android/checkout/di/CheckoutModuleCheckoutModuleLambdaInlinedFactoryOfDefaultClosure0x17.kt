/*
 * Creates a ForceMegafonByClickUseCase for Koin from an AccountManager, a RebillService and a
 * RemoteConfig, each resolved from the scope in that order before the constructor runs.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.checkout.domain.usecases.ForceMegafonByClickUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.common.rebill.RebillService

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x17 : Function2<Scope, ParametersHolder, ForceMegafonByClickUseCase> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): ForceMegafonByClickUseCase {
        // If any of the three lookups fails, Koin throws and no use case is created; the values
        // are passed positionally in this same order.
        val accountManager: AccountManager = scope.get()
        val rebillService: RebillService = scope.get()
        val remoteConfig: RemoteConfig = scope.get()
        return ForceMegafonByClickUseCase(accountManager, rebillService, remoteConfig)
    }
}
