/*
 * Shows a snackbar with the message from the given snackbar data and a close action that dismisses
 * whatever snackbar the host is showing when the action is tapped.
 */
package ru.calvovel.android.subsciption.freeze.presentation

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.compose.snackbar.LitresSnackbar
import ru.calvovel.android.strings.R

class ErrorSnackbarContent(
    private val snackbarHostState: SnackbarHostState,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke(data: SnackbarData) {
        // Remembered per host state, so recompositions reuse the same lambda. It reads
        // currentSnackbarData only on click, and the safe call makes it do nothing when no
        // snackbar is shown.
        val dismissAction: () -> Unit = remember(snackbarHostState) {
            { snackbarHostState.currentSnackbarData?.dismiss() }
        }
        LitresSnackbar(
            message = data.visuals.message,
            modifier = modifier,
            action = dismissAction to stringResource(R.string.reader_label_close)
        )
    }

}
