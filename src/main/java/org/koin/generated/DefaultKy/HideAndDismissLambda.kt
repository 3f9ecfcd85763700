/*
 * Callable that marks the offer hidden, dispatches DataHide with the delay to the view model, sets
 * the shared flag to true, then runs onDismiss.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class HideAndDismissLambda(
    val store: ELKViewModel,
    val model: ELKOfferMedium,
    val delayMillis: Long,
    val onDismiss: () -> Unit,
    val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        model.visibility = VisibilityState.HIDE
        store.dispatch(DataHide(model, delayMillis))
        visibleState.value = true
        onDismiss()
    }
}
