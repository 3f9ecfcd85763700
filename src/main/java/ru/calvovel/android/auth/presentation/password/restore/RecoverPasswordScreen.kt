/*
 * Shows the password-recovery screen by taking a RecoverPasswordViewModel from the given Koin
 * scope, collecting its UI state, and passing the login and whether it is an email address to
 * RecoverPasswordLayout.
 */
package ru.calvovel.android.auth.presentation.password.restore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.presentation.password.restore.ui.RecoverPasswordLayout
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

@Composable
fun RecoverPasswordScreen(
    scope: Scope,
    composeNavigator: ComposeFeatureNavigator,
    model: RecoverPasswordViewModel = koinViewModel(scope = scope)
) {
    // Collection pauses while the lifecycle is below STARTED; the latest state appears again on
    // resume.
    val uiState by model.uiStateFlow.collectAsStateWithLifecycle()
    // The support link opens the app's support screen through the navigator.
    RecoverPasswordLayout(
        hasMail = uiState.isMail,
        login =  uiState.login,
        onSupportClick = { composeNavigator.showExternal { openSupportFragment() } }
    )
}
