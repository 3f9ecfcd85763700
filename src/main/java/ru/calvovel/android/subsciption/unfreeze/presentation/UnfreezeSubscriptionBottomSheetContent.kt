/*
 * Builds the bottom-sheet body for unfreezing a subscription as a lambda with a ColumnScope
 * receiver, so the caller's sheet runs it inside its own column. The subscription content and the
 * error snackbar share one box. A spacer and a full-width unfreeze button follow. All three parts
 * read from the same uiState, callbacks and snackbarHostState.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.extensions.LitresSpacer

internal fun UnfreezeSubscriptionBottomSheetContent(
    callbacks: UnfreezeSubscriptionCallbacks,
    uiState: UnfreezeSubscriptionUiState,
    snackbarHostState: SnackbarHostState,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 32.dp), horizontalAlignment = Alignment.Start)
    {
        // The snackbar is laid over the bottom of the content
        Box(contentAlignment = Alignment.BottomCenter) {
            UnfreezeSubscriptionContent(
                callbacks = callbacks,
                uiState = uiState,
                modifier = Modifier.padding(horizontal = 16.dp),
            )

            // This snackbar fills the width with 4 dp insets, which is narrower padding than the
            // 16 dp used for the content.
            ErrorSnackbar(
                state = snackbarHostState,
                modifier = Modifier.padding(horizontal = 4.dp).fillMaxWidth(),
            )
        }
        LitresSpacer(height = 24.dp)
        // The button is disabled while isUnfreezeButtonLoading is true, so taps cannot fire
        // onUnfreezeClick again while the unfreeze is still loading.
        UnfreezeButton(
            onAction = callbacks.onUnfreezeClick,
            enabled = !uiState.isUnfreezeButtonLoading,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
    }
}
