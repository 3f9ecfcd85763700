/*
 * Adapts a one-argument call into PurchaseCheckoutViewModel.onArtsStateChanged, so that handler
 * can be passed wherever an (ArtsUiState) -> Unit function is expected.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel

class PurchaseCheckoutViewModelOnAwaitUserActionClosure2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : Function1<SectionUiModel.ArtsUiState, Unit> {
    private val receiver: Any? = receiver

    /**
     * The cast throws if receiver is null or is not a PurchaseCheckoutViewModel.
     */
    override fun invoke(p0: SectionUiModel.ArtsUiState) =
        (receiver as PurchaseCheckoutViewModel).onArtsStateChanged(p0)
}
