/*
 * Turns collected UI actions into snackbars: each ShowErrorSnackBar value starts a coroutine in
 * the given scope that shows the fixed error message on the given host state.
 */
package ru.calvovel.android.subsciption.freeze.presentation

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ErrorSnackBarCollector(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val errorSnackBarMsg: String,
) : FlowCollector<FreezeSubscriptionUiAction> {
    override suspend fun emit(value: FreezeSubscriptionUiAction) {
        when (value) {
            FreezeSubscriptionUiAction.ShowErrorSnackBar -> {
                // Launching instead of awaiting lets emit return at once, so collection is not
                // held while a snackbar stays on screen.
                scope.launch {
                    showErrorSnackbar(
                        snackbarHostState = snackbarHostState,
                        message = errorSnackBarMsg,
                    )
                }
            }
        }
    }
}
