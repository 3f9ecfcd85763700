/*
 * Connects the tab-auth layout to its view model. Screen state is collected with lifecycle
 * awareness. Phone and login text are held in local Compose state, seeded once from the first
 * collected state. The callback bundle is built once and handed to TabAuthLayout. Text edits
 * change only the local state, and ObserveInputEffects then passes each new value to the view
 * model after composition.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.presentation.root.TermsCallbacks
import ru.calvovel.android.core.di.CoreDependencyProvider

@Composable
internal fun TabAuthScreen(
    scope: Scope,
    provider: CoreDependencyProvider = koinInject(),
    viewModel: TabAuthViewModel = koinViewModel(scope = scope),
) {

    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered without a key, so later phone or login values in uiState never overwrite what the
    // user is typing.
    val phone = remember { mutableStateOf(uiState.value.phone) }
    val login = remember { mutableStateOf(uiState.value.login) }

    // Built once per composition lifetime. The input lambdas write into the remembered holders, so
    // they stay valid across recompositions.
    val tabAuthCallbacks = remember {
        TabAuthCallbacks(
            terms = TermsCallbacks({ provider.ofertaUrl }, { provider.privacyPolicyUrl }),
            onMethodSelected = viewModel::onMethodSelected,
            onCountryClick = viewModel::onCountryClick,
            onLoginChanged = { login.value = it },
            onPhoneChanged = { phone.value = it },
            onContinueClick = viewModel::onContinueClick,
            onSocialClick = viewModel::onSocialClick,
            onOtherMethodClick = viewModel::onOtherMethodClick,
            cancelNotifyConsumed = viewModel::cancelNotifyConsumed,
            onTermsClick = viewModel::onTermsClick
        )
    }

    TabAuthLayout(uiState.value, tabAuthCallbacks, phone.value, login.value)

    ObserveInputEffects(login.value, phone.value, viewModel)
}

@Composable
private fun ObserveInputEffects(
    login: String,
    phone: String,
    viewModel: TabAuthViewModel
) {
    // Each effect restarts whenever its key changes, so the view model gets every distinct value,
    // including the initial one on first composition.
    LaunchedEffect(login) { viewModel.onLoginChanged(login) }
    LaunchedEffect(phone) { viewModel.onPhoneChanged(phone) }
}
