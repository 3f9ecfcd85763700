/*
 * Assembles IsBookCardSubscriptionUpsellAvailableScenario from four dependencies pulled out of the
 * Koin scope given to invoke. Two of them are the same types that the 0x8 and 0x7 classes in this
 * package construct, so definitions for those types must be resolvable from this scope.
 */
package ru.calvovel.android.subscription.litres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.di.CurrencyManagerDependencyProvider
import ru.calvovel.android.subscription.litres.domain.usecase.GetBookCardSubscriptionUpsellABTestStatus
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.GetOldLitresSubscriptionPlansUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.IsBookCardSubscriptionUpsellAvailableScenario

class LitresSubscriptionSharedModulesLitresSubscriptionSharedModuleLambdaInlinedFactoryOfDefaultClosure0x9 : (Scope, ParametersHolder) -> IsBookCardSubscriptionUpsellAvailableScenario {
    override fun invoke(scope: Scope, holder: ParametersHolder): IsBookCardSubscriptionUpsellAvailableScenario {
        // Lookups run left to right: A/B status, old plans, current subscription, currency
        // provider. If any type is unresolved, Koin throws before the scenario is constructed.
        return IsBookCardSubscriptionUpsellAvailableScenario(scope.get<GetBookCardSubscriptionUpsellABTestStatus>(GetBookCardSubscriptionUpsellABTestStatus::class, null, null), scope.get<GetOldLitresSubscriptionPlansUseCase>(GetOldLitresSubscriptionPlansUseCase::class, null, null), scope.get<GetLitresSubscriptionUseCase>(GetLitresSubscriptionUseCase::class, null, null), scope.get<CurrencyManagerDependencyProvider>(CurrencyManagerDependencyProvider::class, null, null))
    }
}
