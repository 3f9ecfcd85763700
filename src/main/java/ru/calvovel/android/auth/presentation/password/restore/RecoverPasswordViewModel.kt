/*
 * Turns the shared auth state into UI state for the password-recovery screen and sends the back
 * message to the same handler. Only RecoverPasswordState values get through, so other auth states
 * leave the last recovery login shown.
 */
package ru.calvovel.android.auth.presentation.password.restore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.authorization.isEmail

class RecoverPasswordViewModel(
    private val stateHandler: AuthStateHandler
) : ViewModel() {
    val uiStateFlow: StateFlow<UiState> = stateHandler.stateFlow
        .filterIsInstance<AuthByLoginState.RecoverPasswordState>()
        .map { UiState(
            login = it.login,
            isMail = it.login.isEmail()
        ) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = UiState(login = "", isMail = true)
        )

    fun openPrevScreen() {
        viewModelScope.launch { stateHandler.handle(AuthMsg.OpenPrevScreen) }
    }

    data class UiState(
        val login: String,
        val isMail: Boolean
    )
}
