/*
 * Koin single body that creates the one PaymentOtpCheckRepositoryImpl for the container, wrapping
 * the PurchaseApi resolved from the scope; later lookups return this same instance.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.mobile.data.PaymentOtpCheckRepositoryImpl
import ru.calvovel.android.network.foundation.api.PurchaseApi

class MobilePaymentModuleMobilePaymentModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> PaymentOtpCheckRepositoryImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder): PaymentOtpCheckRepositoryImpl {
        val api: PurchaseApi = scope.get(PurchaseApi::class, null, null)
        return PaymentOtpCheckRepositoryImpl(api)
    }
}
