package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference bound to a PhonePaymentFragment receiver; invoke casts it, so any other
 * receiver throws ClassCastException.
 */
class PhonePaymentFragmentAdapterClosure2x6(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
): FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as PhonePaymentFragment).hideKeyboardCallback()
    }
}
