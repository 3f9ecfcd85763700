/*
 * Builds a fresh CheckoutEffectHandler for Koin by pulling each of its sixteen collaborators out
 * of a Scope. The class is a function object of type (Scope, ParametersHolder) ->
 * CheckoutEffectHandler, so the container calls invoke whenever the handler is requested. Each
 * dependency is looked up only by its class, with no qualifier and no parameters. All of these
 * types must therefore have definitions this scope can resolve before the first request.
 */
package ru.calvovel.android.checkout.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.CheckoutEffectHandler
import ru.calvovel.android.checkout.core.MakePaymentScenario
import ru.calvovel.android.checkout.domain.scenario.CheckBeforePurchaseScenario
import ru.calvovel.android.checkout.domain.scenario.RequestUserPaymentInfoScenario
import ru.calvovel.android.checkout.domain.scenario.notify.purchase.NotifyPurchaseCompleteScenario
import ru.calvovel.android.checkout.domain.scenario.notify.purchase.NotifyPurchaseFailedScenario
import ru.calvovel.android.checkout.domain.scenario.notify.purchase.NotifyPurchaseStartScenario
import ru.calvovel.android.checkout.domain.usecases.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.domain.usecases.notify.topup.NotifyTopUpCompleteUseCase
import ru.calvovel.android.checkout.domain.usecases.notify.topup.NotifyTopUpFailUseCase
import ru.calvovel.android.checkout.domain.usecases.usedpayment.SaveLastUsedPaymentMethodUseCase
import ru.calvovel.android.checkout.parts.checkorder.domain.usecase.CheckIssuanceStateUseCase
import ru.calvovel.android.checkout.parts.checkorder.domain.usecase.StartCheckingPaymentStateUseCase
import ru.calvovel.android.checkout.parts.create.CreateCheckoutItemScenario
import ru.calvovel.android.checkout.parts.savestate.usecase.RestoreCheckoutSavedStateScenario
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.user.loyalty.domain.usecase.GetPurchaseSetBonusesUseCase

// Koin factory definition: builds a CheckoutEffectHandler with all dependencies taken from the scope.
class GeneralPaymentModuleGeneralPaymentModuleLambdaInlinedFactoryOfDefaultClosure0x0x12 :
    (Scope, ParametersHolder) -> CheckoutEffectHandler {
    /**
     * Named arguments are evaluated in the order they are written, so the scope lookups run from
     * requestUserPaymentInfoScenario down to logger. If any of these types has no matching
     * definition, Koin's get throws and no handler is built. Whether a dependency is a new object
     * or a shared one depends on how that type is declared for Koin, not on this call.
     * checkPaymentStateUseCase receives a StartCheckingPaymentStateUseCase, because the match is
     * made by class and not by the parameter name.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): CheckoutEffectHandler =
        CheckoutEffectHandler(
            requestUserPaymentInfoScenario = scope.get(RequestUserPaymentInfoScenario::class, null, null),
            createCheckoutItemScenario = scope.get(CreateCheckoutItemScenario::class, null, null),
            makePaymentScenario = scope.get(MakePaymentScenario::class, null, null),
            checkBeforePurchaseScenario = scope.get(CheckBeforePurchaseScenario::class, null, null),
            restoreCheckoutSavedStateScenario = scope.get(RestoreCheckoutSavedStateScenario::class, null, null),
            checkPaymentStateUseCase = scope.get(StartCheckingPaymentStateUseCase::class, null, null),
            checkIssuanceStateUseCase = scope.get(CheckIssuanceStateUseCase::class, null, null),
            notifyPurchaseStartScenario = scope.get(NotifyPurchaseStartScenario::class, null, null),
            notifyPurchaseFailedScenario = scope.get(NotifyPurchaseFailedScenario::class, null, null),
            notifyPurchaseCompleteScenario = scope.get(NotifyPurchaseCompleteScenario::class, null, null),
            notifyTopUpCompleteUseCase = scope.get(NotifyTopUpCompleteUseCase::class, null, null),
            notifyTopUpFailUseCase = scope.get(NotifyTopUpFailUseCase::class, null, null),
            notifyUnhandledCaseUseCase = scope.get(NotifyUnhandledCaseUseCase::class, null, null),
            saveLastUsedPaymentMethodUseCase = scope.get(SaveLastUsedPaymentMethodUseCase::class, null, null),
            getPurchaseSetBonusesUseCase = scope.get(GetPurchaseSetBonusesUseCase::class, null, null),
            logger = scope.get(Logger::class, null, null)
        )
}
