/*
 * Renders the library sign-in form from a Koin-supplied view model and Koin scope holder. Login
 * and password text live in local Compose state, are seeded from the model, and reach the model
 * only when continue is pressed. HandleUiAction reads the current one-shot action on each
 * recomposition, dispatches it, then reports it handled.
 */
package ru.calvovel.android.ui.attachlibrary.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryState
import ru.calvovel.android.ui.attachlibrary.di.AttachLibraryScopeHolder

@Composable
fun AttachLibraryScreen(
    composeNavigator: ComposeFeatureNavigator,
    model: AttachLibraryViewModel = koinViewModel(),
    holder: AttachLibraryScopeHolder = koinInject(),
) {
    val uiState by model.uiState.collectAsState()
    val state = uiState
    // The scope is used only as the remember key for the callbacks. It must already exist, because
    // getScope does not create it.
    val scope = remember { holder.getScope() }

    // The model's values are read only on first composition, so later changes to the model do not
    // replace what the user typed.
    val login = remember { mutableStateOf(model.currentLogin()) }
    val password = remember { mutableStateOf(model.currentPassword()) }

    // The callbacks are rebuilt only when the scope instance changes. The lambdas capture the
    // MutableState holders, so they always read the latest text.
    val callbacks = remember(scope) {
        AttachLibraryCallbacks(
            onBackClicked = model::onBackClicked,
            onBiblioLoginChanged = { login.value = it },
            onBiblioPasswordChanged = { password.value = it },
            onBiblioContinueClicked = { model.onBiblioContinueClicked(login.value, password.value) },
        )
    }

    LibrarySignInLayout(
        password = password,
        login = login,
        loading = state.isLoading,
        callbacks = callbacks,
        failure = state.failure as? AttachLibraryState.Failure.AttachLibraryFailure,
    )

    HandleUiAction(model, composeNavigator)
}

@Composable
private fun HandleUiAction(
    model: AttachLibraryViewModel,
    navigator: ComposeFeatureNavigator
) {
    val uiAction by model.uiActionFlow.collectAsState()
    // Close leaves the screen, and every other action is handed back to the model.
    when (val action = uiAction) {
        is AttachLibraryViewModel.UiAction.Close -> {
            navigator.popBackStackOrClose()
        }

        is AttachLibraryViewModel.UiAction.PinCodeFailure -> model.handlePinCodeFailure(action.errorMessage)
        is AttachLibraryViewModel.UiAction.ShowLibraryMergeDialog -> model.showLibraryMergeDialog(action.biblioLogin)
        is AttachLibraryViewModel.UiAction.ShowLoginNotAllowedDialog -> model.showLoginNotAllowedDialog(action.builder)
        null -> Unit
    }
    // Every non-null action is acknowledged after dispatch, Close included.
    if (uiAction != null) {
        model.uiActionWasHandled()
    }
}
