/*
 * Adapts a one-argument call into PurchaseCheckoutViewModel.onBalanceRefreshed, so that handler
 * fits a (BalanceUiModel) -> Unit function.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel

class PurchaseCheckoutViewModelOnAwaitUserActionClosure4(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : Function1<BalanceUiModel, Unit> {
    private val receiver: Any? = receiver

    /**
     * The cast throws if receiver is null or is not a PurchaseCheckoutViewModel.
     */
    override fun invoke(p0: BalanceUiModel) =
        (receiver as PurchaseCheckoutViewModel).onBalanceRefreshed(p0)
}
