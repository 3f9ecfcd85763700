/*
 * Turns the last-authorisation state from an AuthStateHandler into Compose UI state for a
 * "continue with your last login" screen, and sends the user's two choices back to that handler.
 * Collection of the handler's state flow starts when the view model is constructed. Only
 * LastAuthoriseState values are kept, and each one is mapped to a UiState. The screen shows
 * Loading until the first such state arrives, and it shows Loaded content only at the
 * WaitingActions step. Clicks post AuthMsg values to the same handler, whose next state comes back
 * through the same flow.
 */
package ru.calvovel.android.auth.presentation.lastlogin

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.LastAuthoriseState
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.components.models.TextUi
import ru.calvovel.android.design.compose.components.models.toUiText
import ru.calvovel.android.lastlogin.domain.model.LastAuthoriseType
import ru.calvovel.android.strings.R as AppCoreR

class LastLoginViewModel(private val stateHandler: AuthStateHandler) : ViewModel() {

    /**
     * Starts as Loading so the screen has a value before any matching state is emitted; only this
     * class writes it, while the UI reads the read-only uiState.
     */
    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    internal val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    init {
        // Runs in viewModelScope, so collection ends when the view model is cleared; states of
        // other types are dropped, and the last UiState stays on screen.
        viewModelScope.launch {
            stateHandler.stateFlow
                .filterIsInstance<LastAuthoriseState>()
                .collect { state ->
                    mutableUiState.emit(state.toUiState())
                }
        }
    }

    /**
     * These when expressions over step, type and socNet have no else branch, so a new step,
     * authorise type or network fails to compile until it is mapped here.
     */
    private fun LastAuthoriseState.toUiState(): UiState = when (step) {
        is LastAuthoriseState.Step.WaitingActions -> {
            // Login and phone entries get a plain-text title and no image; social entries get a
            // logo and a string-resource title.
            val (title, image) = when (val type = lastAuthorise) {
                is LastAuthoriseType.LoginOrEmail -> {
                    type.login.toUiText() to null
                }

                is LastAuthoriseType.PhoneAuthorise -> {
                    type.userPhoneNumber.formatted.toUiText() to null
                }

                is LastAuthoriseType.SocNetAuthorise -> {
                    val image = when (type.socNet) {
                        SocNet.VKONTAKTE -> R.drawable.ic_vk_logo_32
                        SocNet.GOOGLE_PLUS -> R.drawable.ic_google_logo
                        SocNet.OK -> R.drawable.ic_ok_logo_32
                        SocNet.MAILRU -> R.drawable.ic_mailru_logo_bg
                        SocNet.SBERBANK -> R.drawable.ic_sber_logo_32
                        SocNet.YANDEX -> R.drawable.ic_yandex_logo_32
                    }
                    val title = when (type.socNet) {
                        SocNet.VKONTAKTE -> AppCoreR.string.enter_social_label_vk
                        SocNet.GOOGLE_PLUS -> AppCoreR.string.signup_social_enter_using_gp_lower
                        SocNet.OK -> AppCoreR.string.signup_social_enter_using_ok_lower
                        SocNet.MAILRU -> AppCoreR.string.enter_social_label_mailru
                        SocNet.SBERBANK -> AppCoreR.string.enter_social_label_sber
                        SocNet.YANDEX -> AppCoreR.string.enter_social_label_yandex
                    }.let { TextUi.ResourceTextUi(it) }

                    title to image
                }
            }

            // The timestamp is passed to Date as epoch milliseconds and formatted as
            // day.month.year in the device locale and time zone, then inserted as the single
            // argument of the last-login string resource.
            UiState.Loaded(
                titleImage = image,
                topTitle = title,
                timeAuhtoriseFormated = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                    .apply { timeZone = TimeZone.getDefault() }
                    .format(Date(lastAuthorise.timestamp))
                    .let {
                        TextUi.ResourceTextWithArg(
                            AppCoreR.string.last_login_last_time_login,
                            listOf(it)
                        )
                    }
            )
        }
        is LastAuthoriseState.Step.CheckingLoginAvailable,
        is LastAuthoriseState.Step.CheckingPhoneAvailability,
        is LastAuthoriseState.Step.RequestingAuthMethod -> UiState.Loading
    }

    /**
     * The handler decides the outcome; any resulting state reaches the screen through the
     * collector started in init.
     */
    internal fun onLastLoginClicked() {
        viewModelScope.launch {
            stateHandler.handle(AuthMsg.LastAuthoriseMsg.OnLastAuthoriseClick)
        }
    }

    /**
     * Asks the handler to move away from the last-login option; the new state arrives through the
     * same collector.
     */
    internal fun onOtherMethodAuthClick() {
        viewModelScope.launch {
            stateHandler.handle(AuthMsg.LastAuthoriseMsg.OnOtherWayAuthorise)
        }
    }

    /**
     * Marks the values as unchanging after creation, so Compose can skip recomposition when an
     * equal state is emitted again.
     */
    @Immutable
    sealed interface UiState {

        data object Loading : UiState

        /**
         * A null titleImage means no logo is drawn, which is the case for login and phone entries.
         */
        data class Loaded(
            @DrawableRes val titleImage: Int?,
            val topTitle: TextUi,
            val timeAuhtoriseFormated: TextUi,
        ) : UiState {
            companion object {
                /**
                 * Fixed sample for Compose previews, built from plain strings instead of
                 * resources.
                 */
                fun createPreviewState(): Loaded {
                    return Loaded(
                        titleImage = R.drawable.ic_vk_logo_32,
                        topTitle = "VK ID".toUiText(),
                        timeAuhtoriseFormated = "вы заходили 12.12.2026".toUiText()
                    )
                }
            }
        }

    }
}
