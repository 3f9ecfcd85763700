/*
 * Gives Koin a factory that builds GetLitresSubscriptionWithTariffUseCase through its no-argument
 * constructor; nothing is read from the scope.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.domain.GetLitresSubscriptionWithTariffUseCase

class LitresSubscriptionViewModelModuleLitresSubscriptionViewModelModuleLambdaInlinedFactoryOfDefaultClosure0x4
    : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // A new instance comes back on every lookup.
        return GetLitresSubscriptionWithTariffUseCase()
    }
}
