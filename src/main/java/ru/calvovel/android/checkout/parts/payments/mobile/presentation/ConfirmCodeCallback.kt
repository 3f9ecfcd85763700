package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onCodeConfirmClick; receiver must be a PhonePaymentViewModel, otherwise
 * invoke fails with ClassCastException.
 */
class ConfirmCodeCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        (receiver as PhonePaymentViewModel).onCodeConfirmClick()
    }
}
