/*
 * Builds the dialog version of the unfreeze screen. It uses the same content, snackbar and button
 * as the bottom sheet. It is returned as a plain composable lambda with no ColumnScope receiver.
 * The column draws its own rounded 24 dp accent background and caps its width at 470 dp. It uses
 * wider 24 dp side padding.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.extensions.LitresSpacer

internal fun UnfreezeSubscriptionDialogContent(
    callbacks: UnfreezeSubscriptionCallbacks,
    uiState: UnfreezeSubscriptionUiState,
    snackbarHostState: SnackbarHostState,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .widthIn(max = 470.dp)
            .background(
                MaterialTheme.colorScheme.backgroundAccentNew,
                RoundedCornerShape(24.dp),
            )
            .padding(
                top = 16.dp,
                bottom = 24.dp,
            ),
    ) {
        // The snackbar is laid over the bottom of the content
        Box(contentAlignment = Alignment.BottomCenter) {
            UnfreezeSubscriptionContent(
                callbacks = callbacks,
                uiState = uiState,
                modifier = Modifier.padding(horizontal = 24.dp),
            )
            // The snackbar is capped at 448 dp rather than filling the width. The box centres it
            // at the bottom, so it sits inside the 470 dp column.
            ErrorSnackbar(
                state = snackbarHostState,
                modifier = Modifier.widthIn(max = 448.dp),
            )
        }
        LitresSpacer(height = 24.dp)
        // The button is disabled while isUnfreezeButtonLoading is true, the same rule as in the
        // bottom sheet. It stretches to the column width minus 24 dp on each side.
        UnfreezeButton(
            onAction = callbacks.onUnfreezeClick,
            enabled = !uiState.isUnfreezeButtonLoading,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        )
    }
}
