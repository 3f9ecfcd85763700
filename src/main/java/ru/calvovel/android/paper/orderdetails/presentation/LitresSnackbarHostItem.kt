/*
 * Builds the slot lambda a Material3 SnackbarHost uses to draw each snackbar, rendering the host
 * state's current message with the design-system LitresSnackbar. Width depends on isWidthLimited:
 * capped at 360dp when true, full width otherwise.
 */
package ru.calvovel.android.paper.orderdetails.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.snackbar.LitresSnackbar
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual

/**
 * The lambda ignores its snackbarData argument and reads currentSnackbarData from the state, so
 * nothing is drawn when no message is showing.
 */
fun LitresSnackbarHostItem(
    snackbarHostState: SnackbarHostState,
    isWidthLimited: Boolean
): @Composable (snackbarData: SnackbarData) -> Unit =
    snackbarItem@{ snackbarData ->
        val curSnackbarData = snackbarHostState.currentSnackbarData
            ?: return@snackbarItem

        // The cast requires every message shown through this host to carry LitresSnackbarVisual
        // visuals; any other visuals type throws ClassCastException.
        LitresSnackbar(
            message = curSnackbarData.visuals.message,
            isError = (curSnackbarData.visuals as LitresSnackbarVisual).isErrorMsg,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .then(
                    if (isWidthLimited) Modifier.widthIn(max = 360.dp)
                    else Modifier.fillMaxWidth()
                )
        )
    }
