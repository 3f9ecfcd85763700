/*
 * Attach-email screen that collects the view model's UI state, keeps the agreement checkbox and
 * typed email locally, and routes user actions to the view model through one remembered callback
 * set. The layout is disabled while the state reports loading, and each email edit is sent back to
 * the view model by an effect keyed on the text.
 */
package ru.calvovel.android.attachmail.presentation.add

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.auth.AttachMailArgs
import ru.calvovel.android.core.navigator.ComposeScreen

@Composable
fun AddMailScreen(
    args: AttachMailArgs,
    scope: Scope,
    composeNavigator: ComposeFeatureNavigator,
    model: AddMailViewModel = koinViewModel(scope = scope) { parametersOf(args) }
) {
    val state = model.uiStateFlow.collectAsStateWithLifecycle()
    // Saveable, so the checkbox survives recreation, unlike the email holder below.
    var isAgreementAccepted by rememberSaveable { mutableStateOf(false) }
    // Seeded once from the state at first composition; later state emails never overwrite what the
    // user typed.
    val email = remember { mutableStateOf(state.value.email) }
    val context = LocalContext.current
    // Recreated only when the context changes; onContinueClick reads the delegated state at call
    // time, so it still passes the current checkbox value.
    val callbacks = remember(context) {
        AddMailCallbacks(
            onCheckedChange = { isAgreementAccepted = it },
            onLoginChanged = { email.value = it },
            onContinueClick = { model.continueClick(isAgreementAccepted) },
            onLaterClick = model::laterClick,
            onTermsClick = model::openPersonalDataInfo,
            onSupportClick = { composeNavigator.show(ComposeScreen.Support(preSelectedTitle = null)) },
            onDontShowAgainClick = model::onDontShowAgainClick
        )
    }

    AddMailLayout(
        email = email,
        isEnabled = !state.value.loading,
        isAgreementAccepted = isAgreementAccepted,
        failure = state.value.failure,
        screenConfiguration = state.value.screenConfiguration,
        callbacks = callbacks
    )

    // Also runs on first composition, so the initial email reaches the view model too.
    LaunchedEffect(email.value) {
        model.mailChanged(email.value)
    }
}
