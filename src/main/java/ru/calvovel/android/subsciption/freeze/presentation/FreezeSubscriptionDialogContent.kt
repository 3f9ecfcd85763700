/*
 * Lays out the freeze-subscription screen as a dialog card: a width-capped rounded column holding
 * the always-expanded content, an error snackbar stacked over that content's bottom edge, a
 * spacer, and a full-width freeze button. State comes in through uiState, and taps go out through
 * callbacks. The caller supplies the snackbar host state and shows messages on it.
 */
package ru.calvovel.android.subsciption.freeze.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
fun FreezeSubscriptionDialogContent(
    callbacks: FreezeSubscriptionCallbacks,
    uiState: FreezeSubscriptionUiState,
    snackbarHostState: SnackbarHostState,
) {
    Column(
        modifier = Modifier
            .widthIn(max = 470.dp)
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(24.dp),
            )
            .padding(top = 32.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box overlays the snackbar on the bottom of the content, so an error appears without
        // shifting the layout below.
        Box(
            contentAlignment = Alignment.BottomCenter,
        ) {
            FreezeSubscriptionContent(
                isExpanded = true,
                callbacks = callbacks,
                uiState = uiState,
                modifier = Modifier.padding(horizontal = 24.dp),
            )

            ErrorSnackbar(
                snackbarHostState = snackbarHostState,
                modifier = Modifier.widthIn(max = 448.dp),
            )
        }

        LitresSpacer(24.dp)

        // The button is disabled while isFreezeButtonLoading is true, which blocks repeat taps
        // until the view model clears the flag.
        FreezeButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            onClick = callbacks.onFreezeClick,
            enabled = !uiState.isFreezeButtonLoading,
        )
    }
}
