/*
 * Adapts a one-argument call into PurchaseCheckoutViewModel.onPaymentMethodSelected, so that
 * handler fits a (PaymentMethodUiModel) -> Unit function.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel

class PurchaseCheckoutViewModelOnAwaitUserActionClosure5(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : Function1<PaymentMethodUiModel, Unit> {
    private val receiver: Any? = receiver

    /**
     * The cast throws if receiver is null or is not a PurchaseCheckoutViewModel.
     */
    override fun invoke(p0: PaymentMethodUiModel) =
        (receiver as PurchaseCheckoutViewModel).onPaymentMethodSelected(p0)
}
