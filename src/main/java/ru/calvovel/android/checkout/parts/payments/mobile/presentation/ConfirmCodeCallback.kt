/*
 * A no-argument action that casts its bound receiver to the phone payment view model on every call
 * and triggers code confirmation.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation


class ConfirmCodeCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    private val receiver: Any? = boundReceiver


    override fun invoke() {
        (receiver as PhonePaymentViewModel).onCodeConfirmClick()
    }
}
