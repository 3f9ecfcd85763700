/*
 * Turns each order-details UI action into a side effect: closing the screen and unloading its Koin
 * module, hiding the cancel-order dialog through shared Compose state, or showing a snackbar from
 * a string resource. After any branch, the callbacks object is told the action was consumed.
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

/**
 * [FlowCollector] for processing UI actions of the paper order details screen.
 */
class WelvoViaDetailsActionCollector(
    private val navigator: ComposeFeatureNavigator,
    private val cancelOrderDialogShownState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val callbacks: WelvoViaDetailsCallbacks,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : FlowCollector<WelvoViaDetailsUiAction> {
    override suspend fun emit(value: WelvoViaDetailsUiAction) {
        when (value) {
            is WelvoViaDetailsUiAction.CloseScreen -> {
                navigator.popBackStackOrClose()
                // Runs after the back-stack pop, so the screen's Koin definitions are released
                // once it is left.
                unloadKoinModules(welvoViaDetailsModule)
            }
            is WelvoViaDetailsUiAction.DismissConfirmCancelOrderDialog ->
                cancelOrderDialogShownState.value = false
            is WelvoViaDetailsUiAction.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed, so launching it in scope
                // lets emit return without waiting.
                scope.launch {
                    val message = context.getString(value.messageRes)
                    snackbarHostState.showSnackbar(LitresSnackbarVisual(message = message))
                }
            }
        }
        // Reached for every action, and for a snackbar this happens before it has finished
        // showing.
        callbacks.onUiActionConsumed()
    }
}
