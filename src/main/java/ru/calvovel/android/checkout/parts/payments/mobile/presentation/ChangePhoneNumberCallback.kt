package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to changePhoneNumber; the receiver must be a PhonePaymentViewModel or invoke
 * throws ClassCastException at call time.
 */
class ChangePhoneNumberCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        (receiver as PhonePaymentViewModel).changePhoneNumber()
    }
}
