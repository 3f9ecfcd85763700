package ru.calvovel.android.auth.presentation.login.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.presentation.login.profile.ui.AuthCreateProfileCallbacks
import ru.calvovel.android.auth.presentation.login.profile.ui.AuthCreateProfileLayout

@Composable
fun AuthCreateProfileScreen(
    scope: Scope,
    model: AuthCreateProfileViewModel  = koinViewModel(scope = scope),
) {
    val state by model.uiStateFlow.collectAsStateWithLifecycle()
    // Held in rememberSaveable rather than the view model, so the agreement checkbox survives
    // configuration changes and process recreation.
    var isChecked by rememberSaveable {
        mutableStateOf(false)
    }
    // Built once per composition. The lambdas read and write isChecked through its delegate, so
    // they stay valid, and callbacks are not recreated when state changes.
    val callbacks = remember {
        AuthCreateProfileCallbacks(
            onEditClick = model::editLogin,
            onTermsClick = model::openPersonalDataInfo,
            onCheckedChange = { newState -> isChecked = newState },
            onContinueClick = { model.continueClick(isChecked) }
        )
    }
    AuthCreateProfileLayout(
        isEnabled = !state.loading,
        mail = state.mail,
        isChecked = isChecked,
        callbacks = callbacks,
        errorCode = state.retryAfter
    )
}
