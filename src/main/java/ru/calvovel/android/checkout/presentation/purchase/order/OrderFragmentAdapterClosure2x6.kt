package ru.calvovel.android.checkout.presentation.purchase.order

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [OrderViewModel.onSumChanged].
 */
class OrderFragmentAdapterClosure2x6(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Unit {

    /**
     * Passes the raw entered text unchanged; the receiver must be an OrderViewModel.
     */
    override fun invoke(p0: String) {
        (receiver as OrderViewModel).onSumChanged(p0)
    }
}
