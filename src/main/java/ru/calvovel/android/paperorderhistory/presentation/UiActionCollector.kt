/*
 * Turns each one-shot action from the paper order history screen into a navigation call or a
 * snackbar, acting as the collector of a WelvoViaHistoryUiAction flow. Navigation calls run inline
 * in emit. The snackbar runs in its own coroutine on the given scope, so collection keeps going
 * while it is on screen.
 */
package ru.calvovel.android.paperorderhistory.presentation

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.context.unloadKoinModules
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.paperorderhistory.di.welvoViaHistoryModule

class UiActionCollector<T>(
    private val navigator: ComposeFeatureNavigator,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val loadingDataFailureErrorMsg: String,
) : FlowCollector<WelvoViaHistoryUiAction> {

    override suspend fun emit(value: WelvoViaHistoryUiAction) {
        when (value) {
            is WelvoViaHistoryUiAction.CloseScreen -> {
                navigator.popBackStackOrClose()
                // Runs after the pop. Only this branch drops the feature's Koin module; the books,
                // details and auth paths leave it loaded.
                unloadKoinModules(welvoViaHistoryModule)
            }

            is WelvoViaHistoryUiAction.ShowLoadingDataFailureSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed, so it is launched rather
                // than awaited; awaiting it would hold later actions back.
                scope.launch {
                    snackbarHostState.showSnackbar(
                        LitresSnackbarVisual(
                            message = loadingDataFailureErrorMsg,
                        )
                    )
                }
            }

            is WelvoViaHistoryUiAction.ShowBooks -> {
                // The history screen is popped before the books section is shown, whereas the
                // details and auth branches push on top of it.
                navigator.popBackStackOrClose()
                navigator.showExternal(ExternalNavigationAction.Books)
            }

            is WelvoViaHistoryUiAction.ShowWelvoViaDetails -> {
                navigator.show(
                    ComposeScreen.WelvoViaDetails(value.id)
                )
            }

            is WelvoViaHistoryUiAction.ShowAuth -> {
                navigator.show(ComposeScreen.Auth(value.startAuthArgs))
            }
        }
    }
}
