/*
 * Turns the two confirmation-type taps into AuthMsg messages and passes each to the shared
 * AuthStateHandler on a coroutine launched in viewModelScope.
 */
package ru.calvovel.android.auth.presentation.password.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.msg.AuthMsg

internal class PasswordConfirmationViewModel(
    private val stateHandler: AuthStateHandler
) : ViewModel() {
    /**
     * Returns at once, and the message is handled later on the launched coroutine, so the caller
     * gets no result back.
     */
    fun onPasswordClicked() {
        viewModelScope.launch {
            stateHandler.handle(AuthMsg.OnPasswordClicked)
        }
    }

    fun onMailClicked() {
        viewModelScope.launch {
            stateHandler.handle(AuthMsg.OnMailClicked)
        }
    }
}
