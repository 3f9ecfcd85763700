/*
 * Drives an update screen: at creation it loads the update content once, then either publishes it
 * as state or reports the failure and emits a close event. State goes out through a StateFlow that
 * starts as None, and one-shot events go out through a SharedFlow. Taps on actions arrive in
 * onActionClick, which checks URLs before emitting them, reports invalid ones and hands update
 * requests to the in-app update manager. Close and back presses have no effect here.
 */
package ru.calvovel.android.softhardupdate.presentation.hard

import android.util.Patterns

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

import ru.calvovel.android.core.models.inappupdate.InAppUpdateTypeDomain
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateFailureDomain
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager
import ru.calvovel.android.softhardupdate.domain.hard.GetHardUpdateUseCase

class HardUpdateViewModel(
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val inAppUpdateManager: InAppUpdateManager,
    getHardUpdateUseCase: GetHardUpdateUseCase,
) : ViewModel() {

    private val mutableUiActionFlow: MutableSharedFlow<HardUpdateUiAction> = MutableSharedFlow()
    /**
     * Read-only view for collectors; only this class emits.
     */
    val uiActionFlow: SharedFlow<HardUpdateUiAction> = mutableUiActionFlow.asSharedFlow()

    private val mutableUiStateFlow: MutableStateFlow<HardUpdateUiState> =
        MutableStateFlow(HardUpdateUiState.None)
    /**
     * Starts at None and changes only if the use case succeeds.
     */
    val uiStateFlow: StateFlow<HardUpdateUiState> = mutableUiStateFlow

    init {
        // The use case runs once, synchronously, during construction. Right fills the content;
        // Left leaves the state at None, sends a report and closes the screen.
        when (val result = getHardUpdateUseCase.invoke()) {
            is Either.Right -> {
                mutableUiStateFlow.value = HardUpdateUiState.Content(
                    title = result.value.title,
                    description = result.value.description,
                    primaryAction = result.value.primaryAction,
                    secondaryAction = result.value.secondaryAction,
                )
            }

            is Either.Left -> {
                // The failure value from Left goes into the report unchanged.
                sendNonFatalUseCase.invoke(
                    nonFatal = NonFatal.InvalidSoftHardUpdateConfig(
                        domain = result.value
                    )
                )

                // Default MutableSharedFlow has no replay and no buffer, so an event emitted with no
                // collector subscribed yet is lost; wait for the first subscriber before emitting.
                viewModelScope.launch {
                    mutableUiActionFlow.subscriptionCount.first { it > 0 }
                    mutableUiActionFlow.emit(HardUpdateUiAction.ForceCloseScreen)
                }
            }
        }
    }

    /**
     * Close does nothing here, OpenUrl emits only a URL that passes the web pattern, and Update
     * starts an update of the HARD type.
     */
    fun onActionClick(action: SoftHardUpdateActionDomain) {
        when (action) {
            is SoftHardUpdateActionDomain.Close -> Unit

            is SoftHardUpdateActionDomain.OpenUrl -> {
                // A URL that fails the check, such as one with spaces, gives null, so no event is
                // emitted and the report below is sent instead.
                val validWebUrl = action.url.takeIf { it.isWebUrlValid() }
                if (validWebUrl != null) {
                    viewModelScope.launch {
                        mutableUiActionFlow.emit(
                            value = HardUpdateUiAction.OpenUrl(url = validWebUrl)
                        )
                    }
                } else {
                    // The report carries the rejected URL as it was given.
                    sendNonFatalUseCase.invoke(
                        nonFatal = NonFatal.InvalidSoftHardUpdateConfig(
                            domain = SoftHardUpdateFailureDomain.InvalidUrlForAction(
                                url = action.url
                            )
                        )
                    )
                }
            }

            is SoftHardUpdateActionDomain.Update -> {
                inAppUpdateManager.startUpdate(type = InAppUpdateTypeDomain.HARD)
            }
        }
    }

    /**
     * Does nothing, so a back press changes no state and emits no action from here.
     */
    fun onBackButtonClick() = Unit

}

private fun String.isWebUrlValid(): Boolean {
    // matches() tests the whole string against the Android web URL pattern, so a valid URL with
    // extra text around it still fails.
    return Patterns.WEB_URL.matcher(this).matches()
}
