/*
 * Turns each UI action emitted by a flow into a screen side effect: closing the screen and
 * unloading the feature's Koin module, hiding the cancel-order confirmation dialog, or showing a
 * snackbar. Whatever the action, it then reports consumption through onUiActionConsumed.
 */
package ru.calvovel.android.paper.orderdetails.presentation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.context.unloadKoinModules
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.paper.orderdetails.di.welvoViaDetailsModule

class UiActionCollector<T>(
    private val navigator: ComposeFeatureNavigator,
    private val confirmCancelDialogState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val callbacks: WelvoViaDetailsCallbacks,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the flow emits anything other than
        // WelvoViaDetailsUiAction, despite the generic T.
        when (val action = value as WelvoViaDetailsUiAction) {
            is WelvoViaDetailsUiAction.CloseScreen -> {
                navigator.popBackStackOrClose()
                // Runs after the back stack pop, so the module's definitions are removed only once
                // navigation has been requested.
                unloadKoinModules(welvoViaDetailsModule)
            }
            is WelvoViaDetailsUiAction.DismissConfirmCancelOrderDialog -> {
                confirmCancelDialogState.value = false
            }
            is WelvoViaDetailsUiAction.ShowSnackbar -> {
                // Launched in the given scope because showSnackbar suspends until the snackbar is
                // dismissed, and waiting here would hold up emit and the consumed callback.
                scope.launch {
                    val message = context.getString(action.messageRes)
                    snackbarHostState.showSnackbar(
                        LitresSnackbarVisual(message = message)
                    )
                }
            }
        }

        // Runs for every action, and in the snackbar case before the launched coroutine has shown
        // anything.
        callbacks.onUiActionConsumed.invoke()
    }
}
