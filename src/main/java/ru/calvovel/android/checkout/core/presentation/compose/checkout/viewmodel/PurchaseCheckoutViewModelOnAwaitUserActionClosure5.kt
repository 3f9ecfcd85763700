package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel

/**
 * Function reference bound to a PurchaseCheckoutViewModel receiver. Each call forwards the chosen
 * payment method to onPaymentMethodSelected.
 */
class PurchaseCheckoutViewModelOnAwaitUserActionClosure5(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<PaymentMethodUiModel, Unit> {
    /**
     * The cast throws ClassCastException when the bound receiver is not a
     * PurchaseCheckoutViewModel.
     */
    override fun invoke(p0: PaymentMethodUiModel) =
        (receiver as PurchaseCheckoutViewModel).onPaymentMethodSelected(p0)
}
