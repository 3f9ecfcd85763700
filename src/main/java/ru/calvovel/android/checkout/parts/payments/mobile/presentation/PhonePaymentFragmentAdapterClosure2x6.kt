/*
 * Zero-argument callback that casts its stored receiver to PhonePaymentFragment and calls
 * hideKeyboardCallback; arity, owner, name, signature and flags are taken but never kept.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation


class PhonePaymentFragmentAdapterClosure2x6(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
): Function0<Unit> {
    private val receiver: Any? = receiver

    /**
     * The cast throws ClassCastException if the receiver passed to the constructor is not a
     * PhonePaymentFragment.
     */
    override fun invoke() {
        (this.receiver as PhonePaymentFragment).hideKeyboardCallback()
    }
}
