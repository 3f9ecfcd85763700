package ru.calvovel.android.checkout.presentation.purchase.order

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.checkout.presentation.purchase.order.model.SumVariantItem

/**
 * Bound reference to [OrderViewModel.onSumClick].
 */
class OrderFragmentAdapterClosure2x7(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (SumVariantItem) -> Unit {

    /**
     * Passes the chosen sum variant unchanged; the receiver must be an OrderViewModel.
     */
    override fun invoke(p0: SumVariantItem) {
        (receiver as OrderViewModel).onSumClick(p0)
    }
}
