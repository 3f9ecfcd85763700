package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel

/**
 * Function reference bound to a PurchaseCheckoutViewModel receiver. Each call forwards one arts
 * section state to onArtsStateChanged.
 */
class PurchaseCheckoutViewModelOnAwaitUserActionClosure2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<SectionUiModel.ArtsUiState, Unit> {
    /**
     * A receiver that is not a PurchaseCheckoutViewModel makes this cast throw ClassCastException.
     */
    override fun invoke(p0: SectionUiModel.ArtsUiState) =
        (receiver as PurchaseCheckoutViewModel).onArtsStateChanged(p0)
}
