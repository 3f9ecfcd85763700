/*
 * Shows error snackbars full width with 10 dp of vertical padding. It passes the given host state
 * and that modifier to LitresSwipeSnackbarState, and draws each snackbar data it supplies as a
 * plain Material 3 Snackbar.
 */
package ru.calvovel.android.sequence.ui.reviews.write

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.snackbar.LitresSwipeSnackbarState

/**
 * Show snackbar with error message
 * @param snackbarHostState Snackbar host state
 */
@Composable
fun ReportMatchingErrorSnackbar(snackbarHostState: SnackbarHostState) {
    // Messages appear here only when showSnackbar is called on this same SnackbarHostState
    // instance.
    LitresSwipeSnackbarState(
        snackbarHostState = snackbarHostState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
    ) { data ->
        Snackbar(snackbarData = data)
    }
}
