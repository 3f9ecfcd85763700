/*
 * Builds GooglePlayPaymentEffectHandler, the widest definition in the module, from eight
 * collaborators. One is a notifier for unhandled cases. The other seven are billing use cases:
 * launching the flow, reading the library result, handling it, confirming, consuming and
 * acknowledging a purchase, and fetching in-app data. All seven are factory entries in
 * googlePlayBillingModule, so each handler receives its own fresh set, while the repositories
 * beneath them are singletons shared by every handler. Resolution is recursive: fetching
 * ConfirmPurchaseInAppUseCase in turn fetches InAppPurchaseRepository and Logger.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.checkout.core.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentEffectHandler
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.AcknowledgeInAppPurchaseUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConfirmPurchaseInAppUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConsumeInAppUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.GetBillingLibraryResultUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.LaunchBillingFlowUseCase

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x9 :
    Function2<Scope, ParametersHolder, GooglePlayPaymentEffectHandler> {
    override fun invoke(
        scope: Scope,
        defParameters: ParametersHolder,
    ): GooglePlayPaymentEffectHandler {
        // GetInAppDataUseCase is passed as requestInAppDataUseCase, the only argument whose name
        // does not follow its type. Creating one handler triggers seven factory constructions from
        // this module, plus the repository singletons on their first use. A failure to resolve any
        // of them, at any depth, aborts the whole handler.
        return GooglePlayPaymentEffectHandler(
            notifyUnhandledCaseUseCase = scope.get<NotifyUnhandledCaseUseCase>(
                NotifyUnhandledCaseUseCase::class,
                null,
                null
            ),
            launchBillingFlowUseCase = scope.get<LaunchBillingFlowUseCase>(
                LaunchBillingFlowUseCase::class,
                null,
                null
            ),
            getBillingLibraryResultUseCase = scope.get<GetBillingLibraryResultUseCase>(
                GetBillingLibraryResultUseCase::class,
                null,
                null
            ),
            handleBillingResultUseCase = scope.get<HandleBillingResultUseCase>(
                HandleBillingResultUseCase::class,
                null,
                null
            ),
            confirmPurchaseInAppUseCase = scope.get<ConfirmPurchaseInAppUseCase>(
                ConfirmPurchaseInAppUseCase::class,
                null,
                null
            ),
            consumeInAppUseCase = scope.get<ConsumeInAppUseCase>(
                ConsumeInAppUseCase::class,
                null,
                null
            ),
            acknowledgeInAppPurchaseUseCase = scope.get<AcknowledgeInAppPurchaseUseCase>(
                AcknowledgeInAppPurchaseUseCase::class,
                null,
                null
            ),
            requestInAppDataUseCase = scope.get<GetInAppDataUseCase>(
                GetInAppDataUseCase::class,
                null,
                null
            )
        )
    }
}
