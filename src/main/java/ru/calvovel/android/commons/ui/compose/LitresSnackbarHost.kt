package ru.calvovel.android.commons.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.calvovel.android.design.compose.snackbar.LitresSnackbar
import ru.calvovel.android.design.compose.snackbar.LitresSwipeSnackbarState

/**
 * Wraps the standard host so each snackbar uses LitresSnackbar and can be swiped away; the host
 * always fills the available width.
 */
@Composable
fun LitresSnackbarHost(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier
) {
    LitresSwipeSnackbarState(
        hostState = snackbarHostState,
        modifier = modifier.fillMaxWidth(),
        snackbar = {
            SnackbarHost(hostState = snackbarHostState) { data -> LitresSnackbar(data = data) }
        }
    )
}
