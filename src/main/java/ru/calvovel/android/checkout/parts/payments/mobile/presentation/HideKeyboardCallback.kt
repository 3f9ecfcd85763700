package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the fragment's hideKeyboardCallback; the receiver must be a
 * PhonePaymentFragment or invoke throws ClassCastException.
 */
class HideKeyboardCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        (receiver as PhonePaymentFragment).hideKeyboardCallback()
    }
}
