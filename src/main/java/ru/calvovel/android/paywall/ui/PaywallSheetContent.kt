/*
 * Column-scoped composable that draws PaywallView from the sheet state, the callbacks and the
 * current UI state.
 */
package ru.calvovel.android.paywall.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class PaywallSheetContent(
    private val sheetState: SheetState,
    private val callbacks: PaywallCallbacks,
    private val uiState: State<PaywallUiState>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Reading value during composition makes this recompose whenever the state changes.
        PaywallView(uiState.value, sheetState, callbacks)
    }
}
