/*
 * Builds a CalculateAvailablePaymentItemsScenario from eight dependencies, each resolved out of
 * the Koin scope and passed by name.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.scenario.CalculateAvailablePaymentItemsScenario
import ru.calvovel.android.subscription.common.rebill.RebillService

class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x8 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Only rebillService names its type explicitly. The other seven lookups take their type
        // from the constructor parameter, so changing one of those parameter types also changes
        // what is fetched here.
        return CalculateAvailablePaymentItemsScenario(
            rebillService = scope.get<RebillService>(),
            currencyManager = scope.get(),
            remoteConfig = scope.get(),
            getSavedPhoneNumberUseCase = scope.get(),
            isSberCardPaymentEnabledUseCase = scope.get(),
            getLastUsedPaymentMethodUseCase = scope.get(),
            resolveAvailablePaymentMethodsUseCase = scope.get(),
            appConfiguration = scope.get(),
        )
    }
}
