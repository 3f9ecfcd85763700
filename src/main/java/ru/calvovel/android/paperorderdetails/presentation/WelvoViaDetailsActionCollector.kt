/*
 * Turns one-off actions from the details screen into side effects: going back, hiding the
 * cancel-order dialog through Compose state shared with the UI, and showing a snackbar. As a
 * FlowCollector, it is handed to a flow's collect call, which calls emit once for each emitted
 * action.
 */
package ru.calvovel.android.paperorderdetails.presentation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.context.unloadKoinModules
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.paperorderdetails.di.welvoViaDetailsModule

class WelvoViaDetailsActionCollector(
    private val navigator: ComposeFeatureNavigator,
    private val isCancelOrderDialogVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : FlowCollector<WelvoViaDetailsUiAction> {
    override suspend fun emit(value: WelvoViaDetailsUiAction) {
        when (value) {
            is WelvoViaDetailsUiAction.CloseScreen -> {
                with(navigator) { popBackStackOrClose() }
                // This runs after navigating back, so the definitions from welvoViaDetailsModule
                // are dropped from Koin only once the screen has closed.
                unloadKoinModules(welvoViaDetailsModule)
            }
            is WelvoViaDetailsUiAction.DismissConfirmCancelOrderDialog -> {
                isCancelOrderDialogVisible.value = false
            }
            is WelvoViaDetailsUiAction.ShowSnackbar -> {
                // The snackbar is launched in scope because showSnackbar suspends until the
                // snackbar is dismissed. Calling it inline would hold up emit and every later
                // action.
                scope.launch {
                    snackbarHostState.showSnackbar(
                        LitresSnackbarVisual(
                            message = context.getString(value.messageRes)
                        )
                    )
                }
            }
        }
    }
}
