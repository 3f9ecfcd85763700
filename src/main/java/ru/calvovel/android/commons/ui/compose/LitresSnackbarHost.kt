/*
 * Composable that shows snackbars from a SnackbarHostState inside a swipe wrapper given that same
 * state, stretched to full width.
 */
package ru.calvovel.android.commons.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.calvovel.android.design.compose.snackbar.LitresSnackbar
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.design.compose.snackbar.LitresSwipeSnackbarState

@Composable
fun LitresSnackbarHost(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier
) {
    // The error flag is read from the visuals only when they are the design module's custom visual
    // type. Plain SnackbarVisuals, such as those created by showSnackbar(message), render as
    // non-error.
    LitresSwipeSnackbarState(
        state = snackbarHostState,
        modifier = modifier.fillMaxWidth(),
        dismissContent = {
            SnackbarHost(hostState = snackbarHostState) { data ->
                LitresSnackbar(
                    message = data.visuals.message,
                    isError = (data.visuals as? LitresSnackbarVisual)?.isErrorMsg ?: false
                )
            }
        }
    )
}
