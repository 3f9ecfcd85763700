/*
 * Shows error snackbars from a shared SnackbarHostState, full width with 10 dp of vertical
 * padding.
 */
package ru.calvovel.android.reviews.ui.compose.write

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.snackbar.LitresSnackbar
import ru.calvovel.android.design.compose.snackbar.LitresSwipeSnackbarState

@Composable
internal fun ErrorSnackbar(snackbarHostState: SnackbarHostState) {
    // The same host state goes both to the swipe wrapper and to the inner SnackbarHost in
    // dismissContent, so both work on one snackbar queue. Only the message of each snackbar's
    // visuals is passed to LitresSnackbar.
    LitresSwipeSnackbarState(
        state = snackbarHostState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 10.dp,
            ),
        dismissContent = {
            SnackbarHost(snackbarHostState) { snackbarData ->
                LitresSnackbar(message = snackbarData.visuals.message)
            }
        },
    )
}
