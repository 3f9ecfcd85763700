package ru.calvovel.android.checkout.parts.payments.blik.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * No-argument callback that asks the bound fragment to scroll the list to the BLIK code item.
 */
class BlikPaymentFragmentAdapterClosure2x3(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as BlikPaymentFragment).scrollToBlikViewHolder()
    }
}
