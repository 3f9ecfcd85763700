package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument function reference whose receiver must be a PhonePaymentViewModel; invoke forwards
 * to onCodeConfirmClick on that receiver.
 */
class PhonePaymentFragmentAdapterClosure2x9(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
): FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (this.receiver as PhonePaymentViewModel).onCodeConfirmClick()
    }
}
