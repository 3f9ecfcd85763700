/*
 * Draws the snackbar the host state is currently showing as a LitresSnackbar. It takes the message
 * and error flag from that snackbar's visuals, and the width flag picks a capped or full width.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.snackbar.LitresSnackbar
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual

class ReportMatchingErrorSnackbarData(
    val snackbarHostState: SnackbarHostState,
    val constrainWidth: Boolean
) {
    @Composable
    operator fun invoke(
        it: SnackbarData
    ) {
        val currentSnackbarData = snackbarHostState.currentSnackbarData
        // When the host has no snackbar showing, nothing is drawn.
        if (currentSnackbarData != null) {
            // The visuals are cast to LitresSnackbarVisual to read the error flag, so every
            // snackbar shown through this host state must use that visual type or the cast throws.
            LitresSnackbar(
                message = currentSnackbarData.visuals.message,
                modifier = if (constrainWidth) {
                    // Caps the width at 360 dp when constrained; otherwise the snackbar fills the
                    // available width.
                    Modifier.widthIn(max = 360.dp)
                } else {
                    Modifier.fillMaxWidth()
                },
                isError = (currentSnackbarData.visuals as LitresSnackbarVisual).isErrorMsg
            )
        }
    }
}
