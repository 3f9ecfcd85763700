/*
 * Turns a BlikPaymentFragment into a no-argument callback that scrolls its list to the BLIK code
 * item.
 */
package ru.calvovel.android.checkout.parts.payments.blik.presentation


class BlikPaymentFragmentAdapterClosure2x3(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    private val receiver: Any? = boundReceiver

    /**
     * While the fragment has no view, the call does nothing because its binding is null.
     */
    override fun invoke() {
        (receiver as BlikPaymentFragment).scrollToBlikViewHolder()
    }
}
