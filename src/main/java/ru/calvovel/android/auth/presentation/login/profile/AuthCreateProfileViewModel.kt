/*
 * Mirrors the shared authentication state onto the create-profile screen and sends the screen's
 * actions back to the state handler. The init collector keeps only create-profile states and
 * rebuilds UiState from each one. When a step carries a too-many-requests failure, a separate
 * coroutine counts retryAfter down in the same uiState. Button actions post messages on
 * viewModelScope, and the answers come back through the collector.
 */
package ru.calvovel.android.auth.presentation.login.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.authorization.models.failures.AuthInputLoginFailure
import ru.calvovel.android.commons.di.CustomTabsOpen

class AuthCreateProfileViewModel(
    private val stateHandler: AuthStateHandler,
    private val customTabsOpen: CustomTabsOpen,
) : ViewModel() {

    companion object {
        private const val ONE_SECOND_MS = 1000L
    }

    data class UiState(
        val loading: Boolean,
        val mail: String,
        val retryAfter: Int?,
    )

    /**
     * Holds the running countdown so that a new one can cancel it. The countdown resets it to null
     * when it finishes.
     */
    private var timer: Job? = null
    val uiState = MutableStateFlow(UiState(loading = false, mail = "", retryAfter = null))
    val uiStateFlow = uiState.asStateFlow()

    init {
        stateHandler
            .stateFlow
            .mapNotNull { authState ->
                // Only create-profile states update the UI; others are skipped
                (authState as? AuthByLoginState.CreateProfileState)?.let { state ->

                    val retryAfter =
                        (state.step as? AuthByLoginState.CreateProfileState.Step.WaitingActions)
                            ?.failure
                            ?.let { it as? AuthInputLoginFailure.TooManyRequests }
                            ?.retryAfter
                            ?: 0

                    // A missing or non-positive wait falls back to 0 and starts no countdown.
                    if (retryAfter > 0) {
                        startTimer(retryAfter)
                    }
                    // This sets retryAfter to the failure's full value. The countdown's ticks then
                    // overwrite it.
                    uiState.update { mapToUiState(state) }
                }
            }
            .distinctUntilChanged()
            .launchIn(viewModelScope)
    }

    /**
     * loading is true only for the Loading step. retryAfter stays null unless the step is
     * WaitingActions with a TooManyRequests failure.
     */
    private fun mapToUiState(state: AuthByLoginState.CreateProfileState) = UiState(
        loading = state.step == AuthByLoginState.CreateProfileState.Step.Loading,
        mail = state.mail,
        retryAfter = (state.step as? AuthByLoginState.CreateProfileState.Step.WaitingActions)
            ?.let { it.failure as? AuthInputLoginFailure.TooManyRequests }
            ?.retryAfter,
    )

    private fun startTimer(timeInSec: Int) {
        // Cancelling first stops two countdowns from writing retryAfter at the same time.
        timer?.cancel()
        timer = viewModelScope.launch {

            // Counts the remaining seconds down once per second
            for (timer in 0 until timeInSec) {
                // For timeInSec = 3 this emits 3, 2 and 1, one second apart.
                uiState.update { it.copy(retryAfter = timeInSec - timer) }
                delay(ONE_SECOND_MS)
            }

            // After the last delay the wait is over, so the screen shows no remaining time.
            uiState.update { it.copy(retryAfter = null) }
            timer = null
        }
    }

    /**
     * agree is passed unchanged in ContinueClick. The resulting state arrives through the init
     * collector.
     */
    fun continueClick(agree: Boolean) {
        viewModelScope.launch { stateHandler.handle(AuthMsg.CreateProfileMsg.ContinueClick(agree)) }
    }

    fun editLogin() {
        viewModelScope.launch { stateHandler.handle(AuthMsg.CreateProfileMsg.EditClick) }
    }
    fun openPersonalDataInfo() {
        customTabsOpen.invoke("https://www.bookstore.example/static/shop/inc/ru/receive_newsletters.html")
    }
    fun openPrevScreen() {
        viewModelScope.launch { stateHandler.handle(AuthMsg.OpenPrevScreen) }
    }
}
