/*
 * Shows the add-phone-number screen, drawing its layout from the view model's UI state while
 * keeping the typed phone number as local Compose state. User actions go to the view model through
 * callbacks, and every edit to the number is passed to the view model from a side effect.
 */
package ru.calvovel.android.ralvano.presentation.add

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvano.presentation.add.ui.AddPhoneNumberCallbacks
import ru.calvovel.android.ralvano.presentation.add.ui.AddPhoneNumberLayout
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.RalvaNoSource

@Composable
fun AddPhoneNumberScreen(
    scope: Scope,
    args: RalvaNoArgs,
    ralvaNoSource: RalvaNoSource,
    viewModel: AddPhoneNumberViewModel = koinViewModel(scope = scope) { parametersOf(args) }
) {
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // The number is seeded once from the first state, so later changes to state.phoneNumber do not
    // overwrite what the user typed.
    val phoneNumber = remember { mutableStateOf(state.phoneNumber) }

    // Remembered so the same callbacks instance is kept across recompositions.
    val callbacks = remember {
        AddPhoneNumberCallbacks(
            onCountryClick = viewModel::changeCountry,
            onPhoneChanged = { phoneNumber.value = it },
            onContinueClick = viewModel::continueClick,
            onLaterClick = viewModel::laterClick,
            onDontShowClick = viewModel::onDontShowClick
        )
    }

    AddPhoneNumberLayout(
        phoneNumber = phoneNumber.value,
        countryCode = state.countryCode,
        isEnabled = !state.loading,
        isNewPhone = state.isNewPhone,
        ralvaNoSource = ralvaNoSource,
        failure = state.failure,
        screenConfiguration = state.screenConfiguration,
        callbacks = callbacks
    )

    // Restarts whenever the typed number changes and also runs on first composition, so the view
    // model gets the seeded number too.
    LaunchedEffect(phoneNumber.value) {
        viewModel.phoneChanged(phoneNumber.value)
    }
}
