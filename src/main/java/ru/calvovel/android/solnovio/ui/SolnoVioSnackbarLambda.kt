/*
 * Supplies a RowScope composable slot that hosts snackbars from the given state and draws each one
 * as a standard Material 3 Snackbar.
 */
package ru.calvovel.android.solnovio.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class SolnoVioSnackbarLambda(private val hostState: SnackbarHostState) {

    val content: @Composable RowScope.() -> Unit = {
        SnackbarHost(hostState = hostState, snackbar = { data -> Snackbar(snackbarData = data) })
    }
}
