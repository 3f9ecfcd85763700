/*
 * A no-argument action whose bound receiver must be the phone payment fragment; each call casts
 * the receiver and asks it to hide the keyboard.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation


class HideKeyboardCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    private val receiver: Any? = boundReceiver


    override fun invoke() {
        (receiver as PhonePaymentFragment).hideKeyboardCallback()
    }
}
