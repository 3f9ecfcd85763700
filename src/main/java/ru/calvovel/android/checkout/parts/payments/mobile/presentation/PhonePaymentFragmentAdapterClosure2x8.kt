/*
 * Zero-argument callback that casts its stored receiver to PhonePaymentViewModel and calls
 * changePhoneNumber. A receiver of any other type makes invoke throw ClassCastException.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation


class PhonePaymentFragmentAdapterClosure2x8(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
): Function0<Unit> {
    private val receiver: Any? = receiver

    override fun invoke() {
        (this.receiver as PhonePaymentViewModel).changePhoneNumber()
    }
}
