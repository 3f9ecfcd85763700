/*
 * Creates UpdateLitresSubscriptionRebillsUseCase for Koin, injecting the purchase repository
 * looked up by its interface type.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.domain.UpdateLitresSubscriptionRebillsUseCase
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptionPurchaseRepository

class LitresSubscriptionViewModelModuleLitresSubscriptionViewModelModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Through the interface binding this is the same singleton the rebill getter receives, so
        // both rebill use cases work against one repository object.
        return UpdateLitresSubscriptionRebillsUseCase(
            scope.get(
                LitresSubscriptionPurchaseRepository::class,
                null,
                null
            )
        )
    }
}
