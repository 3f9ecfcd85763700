/*
 * Renders the phone-input screen from the view model's UI state and keeps the typed number in
 * local Compose state. The text starts from currentPassword() and changes through the layout's
 * phone callback. Each change reruns an effect that passes the new text to phoneChanged.
 */
package ru.calvovel.android.auth.presentation.phone.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.presentation.phone.input.ui.InputPhoneCallbacks
import ru.calvovel.android.auth.presentation.phone.input.ui.InputPhoneLayout

@Composable
internal fun InputPhoneScreen(
    scope: Scope,
    model: InputPhoneViewModel = koinViewModel(scope = scope)
) {
    val state = model.uiStateFlow.collectAsStateWithLifecycle()

    val password: MutableState<String> = remember {
        mutableStateOf(model.currentPassword())
    }
    // Remembered once, so every recomposition passes the layout the same callbacks object, whose
    // lambdas capture this model and this text state.
    val callbacks = remember {
        InputPhoneCallbacks(
            onCountryClick = model::changeCountry,
            // The register-by-mail link goes back to the previous (login or mail) screen.
            onRegByMailClick = model::openPrevScreen,
            onPhoneChanged = { password.value = it },
            onButtonClick = model::continueClick
        )
    }
    InputPhoneLayout(
        password.value,
        !state.value.loading,
        showRegOnlyHint = state.value.showOnlyForRegsWarning,
        countryCode = state.value.countryCode,
        failure = state.value.failure,
        callbacks = callbacks,
        retryAfterSeconds = state.value.retryAfter
    )

    ObservePhoneEffect(model, password)
}

@Composable
private fun ObservePhoneEffect(
    model: InputPhoneViewModel,
    password: MutableState<String>
) {
    // Keyed on the text, so a new value cancels a still-running call for the old one; the starting
    // value is also sent once on first composition.
    LaunchedEffect(password.value) {
        model.phoneChanged(password.value)
    }
}
