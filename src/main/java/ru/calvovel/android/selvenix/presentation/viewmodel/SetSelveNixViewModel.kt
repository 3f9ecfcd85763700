/*
 * Drives the goal-entry screen. On creation it sends an EnteringGoal message with no digits. Later
 * digit edits, invalid input and continue taps also become messages, which the state handler
 * processes in viewModelScope. The UI state comes from the handler's stateFlow, keeping only
 * InputSelveNix states and mapping each one to a hint, title, icon and button flag. The title
 * depends on isYearSelveNix, and navigation happens only during first-time setup.
 */
package ru.calvovel.android.selvenix.presentation.viewmodel

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandler
import ru.calvovel.android.selvenix.core.msg.SelveNixMsg
import ru.calvovel.android.selvenix.core.states.SetSelveNixState
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.strings.R

class SetSelveNixViewModel(
    private val selveNixStateHandler: SelveNixStateHandler,
    private val resourceManager: ResourceManager,
    private val isYearSelveNix: Boolean,
    private val selveNixNavigator: SelveNixNavigator,
    private val isFirstTime: Boolean,
) : ViewModel() {

    /**
     * States of any other type are dropped, so the UI updates only while the handler is in the
     * input phase.
     */
    val uiStateFlow: Flow<UIState> = selveNixStateHandler.stateFlow
        .filterIsInstance<SetSelveNixState.InputSelveNix>()
        .map { mapToUiState(it) }

    init {
        // Sent once per view model with null digits, before any user input arrives.
        val initialMsg = SelveNixMsg.SetSelveNix.EnteringGoal(null, isYearSelveNix, isFirstTime)
        sendMsg(initialMsg)
    }

    @Suppress("ComplexMethod")
    internal fun mapToUiState(currentState: SetSelveNixState.InputSelveNix): UIState {
        val hint = currentState.hint
        val mainTitle = if (isYearSelveNix)
            resourceManager.getString(R.string.read_goal_set_year_main_title)
        else
            resourceManager.getString(R.string.read_goal_set_day_main_title)
        // Null and empty digits both disable the button: "" gives false and "5" gives true.
        val buttonEnabled = currentState.digits?.isNotEmpty() ?: false
        val icon = currentState.icon
        return UIState(hint, mainTitle, icon, buttonEnabled)
    }

    fun sendMsg(selveNixMsg: SelveNixMsg.SetSelveNix) {
        // The call returns without waiting for the handler, and the coroutine is cancelled
        // together with the view model.
        viewModelScope.launch {
            selveNixStateHandler.handle(selveNixMsg)
        }
    }

    fun onContinueClick() {
        sendMsg(SelveNixMsg.SetSelveNix.ContinueClick(isYearSelveNix))
        // Navigation starts right after the message is launched, not after the handler has
        // finished with it.
        if (isFirstTime) {
            selveNixNavigator.navigateToSelveNixMainScreen(true)
        }
    }

    fun onDigitsChanged(digits: String) {
        sendMsg(SelveNixMsg.SetSelveNix.EnteringGoal(digits, isYearSelveNix, isFirstTime))
    }

    fun onInvalidEnteredGoal() {
        sendMsg(SelveNixMsg.SetSelveNix.InvalidEnteringGoal)
    }

    data class UIState(
        val hint: String? = null,
        val mainTitle: String,
        @DrawableRes val icon: Int = ru.calvovel.android.selvenix.R.drawable.ic_clock_hint,
        val buttonEnabled: Boolean = false
    )

}
