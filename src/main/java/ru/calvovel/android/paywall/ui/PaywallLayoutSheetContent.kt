/*
 * Supplies the sheet content as a composable lambda that draws the paywall view from the UI state,
 * the sheet state and the callbacks.
 */
package ru.calvovel.android.paywall.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class PaywallLayoutSheetContent(
    val sheetState: SheetState,
    val paywallCallbacks: PaywallCallbacks,
    val uiState: State<PaywallUiState>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Reading uiState.value during composition makes this content recompose whenever the state
        // changes.
        PaywallView(uiState.value, sheetState, paywallCallbacks)
    }
}
