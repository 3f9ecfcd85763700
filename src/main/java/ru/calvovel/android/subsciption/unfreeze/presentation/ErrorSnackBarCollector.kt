/*
 * Turns each collected UI action into a snackbar. On ShowErrorSnackBar it launches a coroutine in
 * the given scope, so emit returns at once and the flow is not held up while the snackbar is
 * shown.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual

class ErrorSnackBarCollector<T>(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val errorSnackBarMsg: String
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value as UnfreezeSubscriptionUiAction) {
            UnfreezeSubscriptionUiAction.ShowErrorSnackBar -> {
                scope.launch {
                    // Dismiss the current snackbar first, because showSnackbar otherwise waits
                    // behind it and the new message would be delayed.
                    snackbarHostState.currentSnackbarData?.dismiss()
                    snackbarHostState.showSnackbar(
                        visuals = LitresSnackbarVisual(
                            message = errorSnackBarMsg
                        )
                    )
                }
            }
        }

    }
}
