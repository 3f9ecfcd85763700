/*
 * Coroutine body that suspends in SheetState.hide until the sheet is hidden, so PaywallCloseButton
 * reports onDismiss afterwards.
 */
package ru.calvovel.android.paywall.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class PaywallViewPaywallCloseButtonClosure1x1x1x1(
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
