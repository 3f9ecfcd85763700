/*
 * Places a snackbar host on the given state and renders each snackbar it shows through
 * ReportMatchingErrorSnackbarData.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class ReportMatchingErrorSnackbarHost(
    val snackbarHostState: SnackbarHostState,
    val constrainWidth: Boolean
) {
    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = {
                ReportMatchingErrorSnackbarData(
                    snackbarHostState = snackbarHostState,
                    constrainWidth = constrainWidth
                )(it)
            }
        )
    }
}
