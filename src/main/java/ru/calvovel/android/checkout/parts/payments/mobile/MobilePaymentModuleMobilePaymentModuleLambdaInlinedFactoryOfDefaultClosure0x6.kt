/*
 * Koin factory body that assembles MobilePhoneEffectHandler from six use cases resolved from the
 * same scope. Four of them are factories in mobilePaymentModule, so each new handler receives its
 * own fresh instances. ConfirmOrderUseCase and NotifyUnhandledCaseUseCase are not declared there
 * and must come from another loaded module.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.order.ConfirmOrderUseCase
import ru.calvovel.android.checkout.core.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePhoneEffectHandler
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.AwaitPaymentOtpInfoUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.PaymentOtpCheckUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.SavePhoneNumberUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.WaitTimeExpiredUseCase

class MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> MobilePhoneEffectHandler {
    override fun invoke(scope: Scope, holder: ParametersHolder): MobilePhoneEffectHandler {
        // The lookups don't depend on one another, so their order here doesn't matter; a missing
        // definition makes Koin throw before any handler is created.
        val paymentOtpCheckUseCase: PaymentOtpCheckUseCase = scope.get(PaymentOtpCheckUseCase::class, null, null)
        val confirmOrderUseCase: ConfirmOrderUseCase = scope.get(ConfirmOrderUseCase::class, null, null)
        val savePhoneNumberUseCase: SavePhoneNumberUseCase = scope.get(SavePhoneNumberUseCase::class, null, null)
        val waitTimeExpiredUseCase: WaitTimeExpiredUseCase = scope.get(WaitTimeExpiredUseCase::class, null, null)
        val awaitPaymentOtpInfoUseCase: AwaitPaymentOtpInfoUseCase =
            scope.get(AwaitPaymentOtpInfoUseCase::class, null, null)
        val notifyUnhandledScenarioUseCase: NotifyUnhandledCaseUseCase =
            scope.get(NotifyUnhandledCaseUseCase::class, null, null)
        // Arguments are positional and must follow MobilePhoneEffectHandler's constructor order;
        // because every use case has a distinct type, swapping two of them fails to compile.
        return MobilePhoneEffectHandler(
            paymentOtpCheckUseCase,
            confirmOrderUseCase,
            savePhoneNumberUseCase,
            waitTimeExpiredUseCase,
            awaitPaymentOtpInfoUseCase,
            notifyUnhandledScenarioUseCase
        )
    }
}
