/*
 * Hosts the confirm-mail screen by observing the view model's UI state and passing it to a layout
 * that draws it. Collection is lifecycle-aware, so updates stop while the screen is below the
 * started state. User actions come back through a callback bundle: edit and continue go to the
 * view model, and support goes through the navigator.
 */
package ru.calvovel.android.attachmail.presentation.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.attachmail.presentation.confirm.ui.ConfirmMailCallbacks
import ru.calvovel.android.attachmail.presentation.confirm.ui.ConfirmMailLayout
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.strings.R

@Composable
fun ConfirmMailScreen(
    scope: Scope,
    model: ConfirmMailViewModel = koinViewModel(scope = scope),
    composeNavigator: ComposeFeatureNavigator
) {
    // Each new UI state from the view model triggers a recomposition with the new values.
    val state by model.uiStateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on context so a configuration change rebuilds the support action with the current
    // context instead of holding the old one.
    val callbacks = remember(context) {
        ConfirmMailCallbacks(
            onEditMailClick = model::editMailClick,
            onContinueClick = model::continueClick,
            // Support opens with the change-password subject preselected.
            onSupportClick = { composeNavigator.show(ComposeScreen.Support(context.getString(R.string.change_pass_label))) }
        )
    }
    // The layout gets plain values plus callbacks; isPasswordChange from the state is passed on as
    // isChangePassword.
    ConfirmMailLayout(
        mail = state.mail,
        isChangePassword = state.isPasswordChange,
        isLoading = state.loading,
        failure = state.failure,
        callbacks = callbacks
    )
}
