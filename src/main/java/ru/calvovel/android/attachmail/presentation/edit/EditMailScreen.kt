/*
 * Shows the mail input screen by rendering EditMailLayout from the view model's UI state and two
 * local states, the typed mail and the privacy checkbox, and sends user actions back to the view
 * model.
 */
package ru.calvovel.android.attachmail.presentation.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope

@Composable
internal fun EditMailScreen(
    scope: Scope,
    model: EditMailViewModel = koinViewModel(scope = scope),
) {
    val uiState by model.uiStateFlow.collectAsStateWithLifecycle()

    var agreePrivacy by rememberSaveable { mutableStateOf(false) }
    // Seeded from the UI state only on first composition, so later email values from the flow
    // never replace what the user types.
    val mail = remember { mutableStateOf(uiState.email) }

    val callbacks = remember {
        EditMailCallbacks(
            onLoginChanged = { mail.value = it },
            onContinueClick = { model.continueClick(agree = agreePrivacy) },
            onTermsClick = model::openPersonalDataInfo,
            onCheckedChange = { agreePrivacy = it }
        )
    }

    EditMailLayout(
        email = mail,
        isLoginEnabled = !uiState.loading,
        isUserAgreementAccepted = agreePrivacy,
        failureState = uiState.failure,
        callbacks = callbacks
    )

    // Runs on first composition and again on each mail change, so every typed value reaches the
    // view model.
    LaunchedEffect(mail.value) {
        model.mailChanged(mail.value)
    }
}
