/*
 * Koin factory body for PaymentOtpCheckUseCase: each call fetches PaymentOtpCheckRepository from
 * the scope and wraps it, ignoring any parameters passed to the lookup.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.mobile.domain.repository.PaymentOtpCheckRepository
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.PaymentOtpCheckUseCase

class MobilePaymentModuleMobilePaymentModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PaymentOtpCheckUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): PaymentOtpCheckUseCase {
        // No qualifier and no parameters; Koin throws if no definition matches this type.
        val repository: PaymentOtpCheckRepository = scope.get(PaymentOtpCheckRepository::class, null, null)
        return PaymentOtpCheckUseCase(repository)
    }
}
