/*
 * Turns a BlikPaymentViewModel into a String callback that passes each entered code to
 * codeChanged.
 */
package ru.calvovel.android.checkout.parts.payments.blik.presentation


class BlikPaymentFragmentAdapterClosure2x1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (String) -> Unit {
    private val receiver: Any? = boundReceiver

    /**
     * The cast throws if the bound receiver is not a BlikPaymentViewModel.
     */
    override fun invoke(code: String) {
        (receiver as BlikPaymentViewModel).codeChanged(code)
    }
}
