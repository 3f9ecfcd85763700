/*
 * Shows the message wrapped in a LitresSnackbarVisual on the host state, and suspends until that
 * snackbar is dismissed.
 */
package ru.calvovel.android.subsciption.freeze.presentation

import androidx.compose.material3.SnackbarHostState
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual

internal suspend fun showErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String
) {
    snackbarHostState.showSnackbar(
        LitresSnackbarVisual(
            message = message
        )
    )
}
