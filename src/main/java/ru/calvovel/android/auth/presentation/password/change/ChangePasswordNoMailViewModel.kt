/*
 * Turns the Continue click into an AuthMsg.AddMail message for the auth state handler. It runs in
 * viewModelScope, so the work is cancelled if the view model is cleared first.
 */
package ru.calvovel.android.auth.presentation.password.change

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.msg.AuthMsg

class ChangePasswordNoMailViewModel(private val stateHandler: AuthStateHandler): ViewModel() {
    fun onContinueClicked() {
        viewModelScope.launch {
            stateHandler.handle(AuthMsg.AddMail)
        }
    }
}
