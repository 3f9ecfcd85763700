/*
 * Connects a view model resolved from the given Koin scope to the confirm-phone layout: it reads
 * the model's UI state with lifecycle awareness and sends edit, continue and later clicks back to
 * the model.
 */
package ru.calvovel.android.ralvano.presentation.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvano.presentation.confirm.ui.ConfirmPhoneNumberCallbacks
import ru.calvovel.android.ralvano.presentation.confirm.ui.ConfirmPhoneNumberLayout
import ru.calvovel.android.core.models.auth.RalvaNoSource

/**
 * The model defaults to one resolved from the given scope, so callers may pass their own; source
 * goes straight to the layout.
 */
@Composable
fun ConfirmPhoneNumberScreen(
    scope: Scope,
    model: ConfirmPhoneNumberViewModel = koinViewModel(scope = scope),
    source: RalvaNoSource,
) {
    // Collection pauses while the lifecycle is below STARTED.
    val state by model.uiStateFlow.collectAsStateWithLifecycle()
    // Without keys, one callbacks object is kept across recompositions, bound to the model present
    // on first composition.
    val callbacks = remember {
        ConfirmPhoneNumberCallbacks(
            onEditPhoneClick = model::changeNumberClick,
            onContinueClick = model::continueClick,
            onLaterClick = model::laterClick
        )
    }

    // The layout is disabled while the state reports loading.
    ConfirmPhoneNumberLayout(
        callbacks = callbacks,
        enabled = !state.loading,
        failure = state.failure,
        phoneNumber = state.phoneNumber,
        ralvaNoSource = source
    )
}
