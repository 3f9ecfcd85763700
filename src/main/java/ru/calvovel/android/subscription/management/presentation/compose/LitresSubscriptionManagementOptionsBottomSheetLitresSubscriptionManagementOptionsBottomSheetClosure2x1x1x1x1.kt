/*
 * Suspending block run from the close icon's coroutine. It awaits sheetState.hide() until the hide
 * animation ends, then calls onDismissRequest. The block never reads the scope argument. If the
 * block is cancelled during hide, onDismissRequest is not called.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetClosure2x1x1x1x1(
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        onDismissRequest()
    }
}
