/*
 * A no-argument action that casts its bound receiver to the phone payment view model on each call
 * and asks it to resend the code.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation


class ResendCodeCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    private val receiver: Any? = boundReceiver


    override fun invoke() {
        (receiver as PhonePaymentViewModel).resendCode()
    }
}
