/*
 * Wraps a sheet state, a dismiss callback and a coroutine scope as a plain no-argument callback.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class HideBottomSheetAction(
    val sheetState: SheetState,
    val onDismiss: () -> Unit,
    val scope: CoroutineScope
) : () -> Unit {

    /**
     * Returns at once: the block built from sheetState and onDismiss runs later in scope, so code
     * after the call cannot rely on it having finished.
     */
    override fun invoke() {
        scope.launch(
            block = LitresSubscriptionManagementOptionsBottomSheetLitresSubscriptionManagementOptionsBottomSheetClosure2x1x1x1x1(
                sheetState,
                onDismiss
            )
        )
    }
}
