/*
 * Builds LitresSubscriptionItemsCreator for its factoryOf definition in
 * litresSubscriptionViewModelModule, resolving the max-price use case and a
 * LandingScreenItemsCreator from the scope.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.domain.GetMaxPriceForLitresSubscriptionBooksUseCase
import ru.calvovel.android.subscription.presentation.LandingScreenItemsCreator
import ru.calvovel.android.subscription.presentation.LitresSubscriptionItemsCreator

class LitresSubscriptionViewModelModuleLitresSubscriptionViewModelModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Both arguments come from factory definitions, so each call creates new dependency
        // instances instead of reusing earlier ones.
        return LitresSubscriptionItemsCreator(
            scope.get(GetMaxPriceForLitresSubscriptionBooksUseCase::class, null, null),
            scope.get(LandingScreenItemsCreator::class, null, null)
        )
    }
}
