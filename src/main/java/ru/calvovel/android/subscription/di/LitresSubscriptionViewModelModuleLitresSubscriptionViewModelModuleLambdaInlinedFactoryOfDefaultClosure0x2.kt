/*
 * Creates GetLitresSubscriptionRebillUseCase for Koin, passing it the purchase repository resolved
 * by interface type from the calling scope.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.domain.GetLitresSubscriptionRebillUseCase
import ru.calvovel.android.subscription.domain.repository.LitresSubscriptionPurchaseRepository

class LitresSubscriptionViewModelModuleLitresSubscriptionViewModelModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The lookup returns the single LitresSubscriptionPurchaseRepositoryImpl bound to that
        // interface, so every use case instance wraps the same repository.
        return GetLitresSubscriptionRebillUseCase(
            scope.get(
                LitresSubscriptionPurchaseRepository::class,
                null,
                null
            )
        )
    }
}
