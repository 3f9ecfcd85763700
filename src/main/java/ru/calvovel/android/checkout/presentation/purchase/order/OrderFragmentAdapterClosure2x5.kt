package ru.calvovel.android.checkout.presentation.purchase.order

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [OrderViewModel.onRetryPurchaseSetBonusesRequest].
 */
class OrderFragmentAdapterClosure2x5(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * Throws ClassCastException unless the receiver is an OrderViewModel.
     */
    override fun invoke() {
        (receiver as OrderViewModel).onRetryPurchaseSetBonusesRequest()
    }
}
