/*
 * Builds the change-payment-method URL scenario from the one-time sid use case and the app
 * configuration provider.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.GetOneTimeSidUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.subscription.domain.scenario.BuildChangePaymentMethodUrlScenario

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> BuildChangePaymentMethodUrlScenario {
    /**
     * Neither dependency is declared in this module, so both must come from other loaded modules.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BuildChangePaymentMethodUrlScenario =
        BuildChangePaymentMethodUrlScenario(scope.get<GetOneTimeSidUseCase>(), scope.get<AppConfigurationProvider>())
}
