/*
 * Shows the password-input screen by connecting a view model from the given Koin scope to a
 * stateless layout. The password text lives in local Compose state seeded from the view model, and
 * each edit is reported back through an effect, while the collected UI state supplies loading,
 * login, confirmation mode and failure.
 */
package ru.calvovel.android.auth.presentation.password.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.core.scope.Scope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.auth.presentation.password.input.ui.InputPasswordCallbacks
import ru.calvovel.android.auth.presentation.password.input.ui.InputPasswordLayout

@Composable
fun InputPasswordScreen(
    scope: Scope,
    model: InputPasswordViewModel = run {
        // Resolve the view model from the given Koin scope against the current store owner
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The instance is stored in the owner's ViewModelStore, so recompositions get the existing
        // one back.
        resolveViewModel(
            InputPasswordViewModel::class,
            owner.viewModelStore,
            null,
            defaultExtras(owner),
            null,
            scope,
            null
        )
    }
) {
    val uiState = model.uiStateFlow.collectAsStateWithLifecycle()
    // Seeded only on first composition; later password changes inside the view model do not reach
    // this state.
    val password = remember {
        mutableStateOf(model.currentPassword())
    }
    val callbacks = remember {
        InputPasswordCallbacks(
            { password.value = it },
            { model.continueClick() },
            { model.forgotPasswordClick() })
    }
    // The flag passed second is the inverse of loading.
    InputPasswordLayout(
        password,
        !uiState.value.loading,
        uiState.value.login,
        uiState.value.isPasswordConfirmation,
        uiState.value.failure,
        callbacks
    )
    // Keyed on the text, so it reruns on each edit, and once at start with the seeded value.
    LaunchedEffect(password.value) {
        model.passwordChanged(password.value)
    }

}
