/*
 * Turns a BlikPaymentViewModel into a no-argument callback that reports payment button presses to
 * paymentButtonPressed.
 */
package ru.calvovel.android.checkout.parts.payments.blik.presentation


class BlikPaymentFragmentAdapterClosure2x4(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    private val receiver: Any? = boundReceiver

    /**
     * The cast throws if the bound receiver is not a BlikPaymentViewModel.
     */
    override fun invoke() {
        (receiver as BlikPaymentViewModel).paymentButtonPressed()
    }
}
