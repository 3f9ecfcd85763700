/*
 * Holds a bound receiver and, on each invocation, casts it to the phone payment view model and
 * calls changePhoneNumber.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation


class ChangePhoneNumberCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    private val receiver: Any? = boundReceiver


    override fun invoke() {
        (receiver as PhonePaymentViewModel).changePhoneNumber()
    }
}
