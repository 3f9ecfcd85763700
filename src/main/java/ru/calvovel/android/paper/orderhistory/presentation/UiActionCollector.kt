/*
 * Carries out the one-shot UI actions of the order history screen. Each action passed to emit
 * becomes a navigator call, a snackbar, or a screen close with Koin module unloading. After any
 * branch, the view model is told through callbacks.onUiActionConsumed. It is meant to collect an
 * action flow, so actions are handled one at a time in emission order.
 */
package ru.calvovel.android.paper.orderhistory.presentation

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.context.unloadKoinModules
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.paper.orderhistory.di.welvoViaHistoryModule

class UiActionCollector(
    private val navigator: ComposeFeatureNavigator,
    private val scope: CoroutineScope,
    private val callbacks: WelvoViaHistoryCallbacks,
    private val snackbarHostState: SnackbarHostState,
    private val loadingDataFailureErrorMsg: String,
) : FlowCollector<WelvoViaHistoryUiAction> {

    override suspend fun emit(value: WelvoViaHistoryUiAction) {
        when (value) {
            is WelvoViaHistoryUiAction.CloseScreen -> {
                // Module is unloaded only after leaving the screen, so nothing resolves
                // welvoViaHistoryModule bindings afterwards.
                navigator.popBackStackOrClose()
                unloadKoinModules(welvoViaHistoryModule)
            }
            is WelvoViaHistoryUiAction.ShowLoadingDataFailureSnackbar -> scope.launch {
                // showSnackbar suspends until the snackbar is dismissed, so it runs in its own
                // coroutine and emit reaches onUiActionConsumed without waiting.
                snackbarHostState.showSnackbar(
                    LitresSnackbarVisual(message = loadingDataFailureErrorMsg)
                )
            }
            is WelvoViaHistoryUiAction.ShowWelvoViaDetails -> {
                navigator.show(
                    ComposeScreen.WelvoViaDetails(value.id)
                )
            }
            is WelvoViaHistoryUiAction.ShowBooks -> {
                // The history screen is popped before the external shelf screen is shown.
                navigator.popBackStackOrClose()
                navigator.showExternal(MainScreens.SHELF)
            }
            is WelvoViaHistoryUiAction.ShowAuth -> {
                navigator.show(ComposeScreen.Auth(value.startAuthArgs))
            }
        }

        callbacks.onUiActionConsumed()
    }
}
