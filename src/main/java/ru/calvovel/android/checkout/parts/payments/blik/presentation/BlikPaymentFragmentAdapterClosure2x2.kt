package ru.calvovel.android.checkout.parts.payments.blik.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function-type wrapper that forwards the save-card checkbox state to the bound view model's
 * saveCardFlagChanged.
 */
class BlikPaymentFragmentAdapterClosure2x2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Boolean) -> Unit {
    override fun invoke(shouldSaveCard: Boolean) {
        (receiver as BlikPaymentViewModel).saveCardFlagChanged(shouldSaveCard)
    }
}
