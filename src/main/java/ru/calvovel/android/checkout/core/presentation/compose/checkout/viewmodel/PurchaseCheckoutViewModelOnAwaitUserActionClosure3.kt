/*
 * Adapts a (BalanceUiModel, Boolean) call into PurchaseCheckoutViewModel.onBalanceToggled, keeping
 * the argument order: balance first, then the checked flag.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel

class PurchaseCheckoutViewModelOnAwaitUserActionClosure3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : Function2<BalanceUiModel, Boolean, Unit> {
    private val receiver: Any? = receiver

    /**
     * The cast throws if receiver is null or is not a PurchaseCheckoutViewModel.
     */
    override fun invoke(p0: BalanceUiModel, p1: Boolean) =
        (receiver as PurchaseCheckoutViewModel).onBalanceToggled(p0, p1)
}
