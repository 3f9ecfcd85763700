package ru.calvovel.android.checkout.parts.payments.blik.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function-type wrapper that forwards input code text to the bound BlikPaymentViewModel's
 * codeChanged.
 */
class BlikPaymentFragmentAdapterClosure2x1(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (String) -> Unit {
    override fun invoke(code: String) {
        (receiver as BlikPaymentViewModel).codeChanged(code)
    }
}
