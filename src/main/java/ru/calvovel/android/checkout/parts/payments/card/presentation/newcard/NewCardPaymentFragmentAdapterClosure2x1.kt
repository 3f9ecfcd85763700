/*
 * Wraps NewCardPaymentFragment.scrollToCardViewHolder as a no-argument function, casting the
 * stored receiver to that fragment on each invoke.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard


class NewCardPaymentFragmentAdapterClosure2x1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function0<Unit> {
    private val receiver: Any? = boundReceiver

    override fun invoke() {
        (this.receiver as NewCardPaymentFragment).scrollToCardViewHolder()
    }
}
