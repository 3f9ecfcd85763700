/*
 * Stores only receiver, casting it to OrderViewModel on each invoke, so a receiver of another type
 * fails with ClassCastException at call time, not at construction.
 */
package ru.calvovel.android.checkout.presentation.purchase.order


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
) : () -> Unit {
    private val receiver: Any? = receiver


    override fun invoke() {
        (receiver as OrderViewModel).onRetryPurchaseSetBonusesRequest()
    }
}
