package ru.calvovel.android.checkout.parts.payments.blik.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * No-argument callback that forwards a payment button press to the bound view model.
 */
class BlikPaymentFragmentAdapterClosure2x4(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as BlikPaymentViewModel).paymentButtonPressed()
    }
}
