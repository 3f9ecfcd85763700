/*
 * Builds the LitresSubscriptionPurchaseRepositoryImpl for the singleOf definition, giving it the
 * RebillService resolved from the scope.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.common.rebill.RebillService
import ru.calvovel.android.subscription.data.LitresSubscriptionPurchaseRepositoryImpl

class LitresSubscriptionViewModelModuleLitresSubscriptionViewModelModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Koin invokes this only on the first lookup of the single definition; later lookups, by
        // class or by interface, return that same object.
        return LitresSubscriptionPurchaseRepositoryImpl(
            scope.get(
                RebillService::class,
                null,
                null
            )
        )
    }
}
