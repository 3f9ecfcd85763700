/*
 * Builds ConfirmPurchaseInAppUseCase from the InAppPurchaseRepository singleton and a Logger;
 * GooglePlayPaymentEffectHandler receives it as one of its use cases.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.InAppPurchaseRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConfirmPurchaseInAppUseCase
import ru.calvovel.android.logger.Logger

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, ConfirmPurchaseInAppUseCase> {
    override fun invoke(
        scope: Scope,
        defParameters: ParametersHolder,
    ): ConfirmPurchaseInAppUseCase {
        // The repository is requested by its interface, which matches how the single entry
        // registers it. A lookup by InAppPurchaseRepositoryImpl would not match that entry.
        return ConfirmPurchaseInAppUseCase(
            repository = scope.get<InAppPurchaseRepository>(
                InAppPurchaseRepository::class,
                null,
                null
            ),
            logger = scope.get<Logger>(
                Logger::class,
                null,
                null,
            )
        )
    }
}
