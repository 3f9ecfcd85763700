/*
 * Hides a sheet through shared state and then notifies its listeners.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class HideSheetAction(
    private val onDismiss: ((Boolean) -> Unit)?,
    private val onHidden: () -> Unit,
    private val visibility: MutableState<LoginStateEnum>
) : () -> Unit {

    override fun invoke() {
        // The visibility change comes first, so both callbacks already see HIDE. onDismiss gets
        // false, and onHidden always runs.
        visibility.value = LoginStateEnum.HIDE
        onDismiss?.invoke(false)
        onHidden()
    }
}
