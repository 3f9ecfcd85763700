/*
 * Wraps a Material3 SnackbarHost in a RowScope composable lambda so a caller's row slot can host
 * snackbars drawn by LitresSnackbarHostItem.
 */
package ru.calvovel.android.paper.orderdetails.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * The same state object goes to both the host and the item builder.
 */
fun LoadingDataFailureSnackbarHost(
    snackbarHostState: SnackbarHostState,
    isWidthLimited: Boolean
): @Composable RowScope.() -> Unit =
    {
        SnackbarHost(snackbarHostState,
            snackbar = LitresSnackbarHostItem(snackbarHostState, isWidthLimited)
        )
    }
