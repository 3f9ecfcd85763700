/*
 * Runs the set-password form: the field text lives in Compose state seeded from the view model,
 * edits update that state through the callbacks, and keyed effects push each new value back to the
 * view model. Loading, the new-password flag and the failure come from the collected ui state,
 * while continue clicks go straight to the view model.
 */
package ru.calvovel.android.auth.presentation.password.set

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.presentation.password.set.ui.SetPasswordCallbacks
import ru.calvovel.android.auth.presentation.password.set.ui.SetPasswordLayout

@Composable
fun SetPasswordScreen(
    scope: Scope,
    model: SetPasswordViewModel = koinViewModel(scope = scope)
) {
    val vmState by model.uiState.collectAsStateWithLifecycle()
    // Seeded only on first composition; later changes to the model's stored value do not reset
    // this state.
    val password = remember { mutableStateOf(model.currentPassword()) }
    val confirm = remember { mutableStateOf(model.currentConfirmPassword()) }
    // Remembered so the layout gets one stable callbacks instance; the lambdas capture the state
    // holders, so they always write the latest field.
    val onCallbacks = remember {
        SetPasswordCallbacks(
            onPasswordChanged = { password.value = it },
            onConfirmPasswordChanged = { confirm.value = it },
            onContinueClick = model::continueClick
        )
    }

    SetPasswordLayout(
        password = password,
        confirm = confirm,
        loading = vmState.loading,
        isNewPassword = vmState.isNewPassword,
        error = vmState.failure,
        callbacks = onCallbacks
    )

    // Forward every edit of the local field state to the view model
    LaunchedEffect(password.value) {
        // Keyed on the text, so this restarts on every change and also runs once at entry with the
        // seeded value.
        model.passwordChanged(password.value)
    }
    LaunchedEffect(confirm.value) {
        model.confirmPasswordChanged(confirm.value)
    }
}
