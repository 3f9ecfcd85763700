/*
 * Produces a CalculateAvailablePaymentItemsScenario for Koin each time the scope asks for one,
 * resolving its eight collaborators from that Scope by class alone. They cover rebilling,
 * currency, remote configuration, the saved phone number, the card-payment flag, the last used
 * payment method, method resolution and app configuration. All of them must be resolvable from the
 * scope before invoke runs.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.domain.scenario.CalculateAvailablePaymentItemsScenario
import ru.calvovel.android.checkout.domain.usecases.ResolveAvailablePaymentMethodsUseCase
import ru.calvovel.android.checkout.domain.usecases.usedpayment.GetLastUsedPaymentMethodUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.GetSavedPhoneNumberUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.purchasecommon.domain.usecase.IsSberCardPaymentEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.common.rebill.RebillService

// Koin factory definition: builds a CalculateAvailablePaymentItemsScenario from the scope.
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x13 :
    (Scope, ParametersHolder) -> CalculateAvailablePaymentItemsScenario {
    /**
     * Each call builds a new scenario, with the lookups run in written order from rebillService to
     * appConfiguration. The first type with no definition makes Koin's get throw before the
     * constructor is reached. appConfiguration is filled with whatever the scope holds for
     * AppConfigurationProvider.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): CalculateAvailablePaymentItemsScenario =
        CalculateAvailablePaymentItemsScenario(
            rebillService = scope.get(RebillService::class, null, null),
            currencyManager = scope.get(LTCurrencyManager::class, null, null),
            remoteConfig = scope.get(RemoteConfig::class, null, null),
            getSavedPhoneNumberUseCase = scope.get(GetSavedPhoneNumberUseCase::class, null, null),
            isSberCardPaymentEnabledUseCase = scope.get(IsSberCardPaymentEnabledUseCase::class, null, null),
            getLastUsedPaymentMethodUseCase = scope.get(GetLastUsedPaymentMethodUseCase::class, null, null),
            resolveAvailablePaymentMethodsUseCase = scope.get(ResolveAvailablePaymentMethodsUseCase::class, null, null),
            appConfiguration = scope.get(AppConfigurationProvider::class, null, null)
        )
}
