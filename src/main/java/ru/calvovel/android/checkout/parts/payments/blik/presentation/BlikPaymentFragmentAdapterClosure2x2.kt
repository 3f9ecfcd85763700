/*
 * Turns a BlikPaymentViewModel into a Boolean callback that passes each save-card toggle to
 * saveCardFlagChanged.
 */
package ru.calvovel.android.checkout.parts.payments.blik.presentation


class BlikPaymentFragmentAdapterClosure2x2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (Boolean) -> Unit {
    private val receiver: Any? = boundReceiver

    /**
     * The cast throws if the bound receiver is not a BlikPaymentViewModel.
     */
    override fun invoke(shouldSaveCard: Boolean) {
        (receiver as BlikPaymentViewModel).saveCardFlagChanged(shouldSaveCard)
    }
}
