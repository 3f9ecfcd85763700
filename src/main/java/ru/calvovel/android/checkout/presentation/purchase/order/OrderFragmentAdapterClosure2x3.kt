package ru.calvovel.android.checkout.presentation.purchase.order

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [OrderFragment.onPayClick].
 */
class OrderFragmentAdapterClosure2x3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * Throws ClassCastException unless the receiver is an OrderFragment.
     */
    override fun invoke() {
        (receiver as OrderFragment).onPayClick()
    }
}
