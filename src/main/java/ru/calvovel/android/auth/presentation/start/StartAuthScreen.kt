/*
 * Shows the start authorization form: the view model's UI state drives the layout, while the typed
 * login lives in local Compose state. Callbacks forward clicks to the view model and read legal
 * URLs from the core provider, and an effect pushes each login change back.
 */
package ru.calvovel.android.auth.presentation.start

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.presentation.start.ui.StartAuthCallbacks
import ru.calvovel.android.auth.presentation.start.ui.StartAuthLayout
import ru.calvovel.android.authorization.presentation.root.TermsCallbacks
import ru.calvovel.android.core.di.CoreDependencyProvider

@Composable
internal fun StartAuthScreen(
    scope: Scope,
    provider: CoreDependencyProvider = koinInject(),
    viewModel: StartAuthViewModel = koinViewModel(
        scope = scope
    )
) {
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Seeded once from the view model's current login, so recomposition keeps the user's edits
    // instead of resetting them.
    val login = remember { mutableStateOf(viewModel.currentLogin()) }
    // Rebuilt only when scope changes, so the layout gets the same callback instance across
    // recompositions.
    val callbacks = remember(scope) {
        StartAuthCallbacks(
            terms = TermsCallbacks(
                getOfertaUrl = { provider.ofertaUrl },
                getPrivacyPolicyUrl = { provider.privacyPolicyUrl }
            ),
            onLoginChanged = { newLogin -> login.value = newLogin },
            onContinueClick = viewModel::continueClick,
            onPhoneNumberClick = viewModel::authByPhoneNumberClick,
            onOtherClick = viewModel::socialAuthClick,
            onTermsClick = viewModel::onTermsClick
        )
    }
    when (val state = uiState) {
        is StartAuthViewModel.UiState.Data -> {
            StartAuthLayout(
                login = login,
                isContinueButtonEnabled = !state.loading,
                authAdditionalInfo = state.additionalInfo,
                authInputLoginFailure = state.failure,
                callbacks = callbacks
            )
        }
        // Nothing is drawn until the view model emits Data.
        StartAuthViewModel.UiState.EmptyState -> Unit
    }
    // Keyed on the login text, so the view model is told once per distinct value, including the
    // initial one.
    LaunchedEffect(key1 = login.value) {
        viewModel.loginChanged(login.value)
    }
}
