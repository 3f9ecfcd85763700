/*
 * Turns the shared auth state stream into screen state for social-network sign-in and sends user
 * actions back as messages. uiState keeps only SocialAuthState values from the state handler's
 * flow and passes each one through mapToUiState, so the screen reads a single UiState. Each action
 * method launches stateHandler.handle in viewModelScope and returns before the message is handled.
 * SocListState carries the list phase and its items, which stay empty while loading.
 */
package ru.calvovel.android.auth.presentation.social

import androidx.compose.runtime.Immutable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.SocialAuthState
import ru.calvovel.android.auth.presentation.general.OtherMethodItem
import ru.calvovel.android.auth.utils.sortForUi
import ru.calvovel.android.auth.utils.toOtherMethodItem
import ru.calvovel.android.auth.utils.toOtherMethodItemsList
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class SocialAuthViewModel(
    private val stateHandler: AuthStateHandler,
    private val appNavigator: AppNavigator,
) : ViewModel() {

    /**
     * Collection starts with the first collector and then runs for the life of viewModelScope.
     * Until a SocialAuthState arrives, the screen sees a loading list, nothing selected, no
     * failure and no cancel notice.
     */
    internal val uiState: StateFlow<UiState> = stateHandler
        .stateFlow
        .filterIsInstance<SocialAuthState>()
        .map(::mapToUiState)
        .stateIn(viewModelScope, SharingStarted.Lazily, UiState(SocListState.InProgress, null, null, false, false))

    internal fun mapToUiState(state: SocialAuthState): UiState {

        // The when has no else branch, so every Step subtype must be mapped here. Items are sorted
        // by sortForUi before conversion, so their order comes from that helper and not from
        // state.socLists.
        val socNetState =
            when (state.step) {
                is SocialAuthState.Step.LoadingSocNetList -> SocListState.InProgress
                is SocialAuthState.Step.StartAuth,
                is SocialAuthState.Step.WaitingActions,
                -> SocListState.Complete(
                    socNetList = state.socLists.sortForUi().toOtherMethodItemsList().toImmutableList(),
                )
            }

        // Each of these fields is set only for its own step: StartAuth gives authByMethod, and
        // WaitingActions gives failure and cancelled. In other steps they are null or false. For
        // example, WaitingActions with cancelled true yields authByMethod null and cancelled true.
        val authByMethod = (state.step as? SocialAuthState.Step.StartAuth)?.socNet
        val failure = (state.step as? SocialAuthState.Step.WaitingActions)?.failure
        val cancelled = (state.step as? SocialAuthState.Step.WaitingActions)?.cancelled ?: false
        val isLoadingList = state.step is SocialAuthState.Step.LoadingSocNetList

        return UiState(
            socNetState = socNetState,
            authByMethod = authByMethod,
            failure = failure,
            cancelled = cancelled,
            isLoadingList = isLoadingList,
        )
    }

    fun cancelNotifyConsumed() {
        viewModelScope.launch { stateHandler.handle(AuthMsg.SocialAuthMsg.CancelNotifyConsumed) }
    }

    fun methodSelected(socNet: SocNet) {
        viewModelScope.launch { stateHandler.handle(AuthMsg.SocialAuthMsg.MethodSelected(socNet)) }
    }

    fun onPersonalDataClick(url: String) {
        // The message is launched, not awaited, so the URL opens without waiting for the handler.
        sendMsg(AuthMsg.SocialAuthMsg.PersonalDataClick)
        appNavigator.openUrlInOtherApp(url)
    }

    fun onPublicOfferClick(url: String) {
        sendMsg(AuthMsg.SocialAuthMsg.PublicOfferClick)
        appNavigator.openUrlInOtherApp(url)
    }

    fun openPrevScreen() {
        viewModelScope.launch { stateHandler.handle(AuthMsg.OpenPrevScreen) }
    }

    private fun sendMsg(msg: AuthMsg) {
        viewModelScope.launch { stateHandler.handle(msg) }
    }

    sealed interface SocListState {

        val socNetList: ImmutableList<OtherMethodItem>

        data class Complete(
            override val socNetList: ImmutableList<OtherMethodItem>,
        ) : SocListState

        /**
         * Returns one fixed empty list, so the UI can read socNetList without checking which state
         * it has.
         */
        data object InProgress : SocListState {
            private val emptyList = persistentListOf<OtherMethodItem>()
            override val socNetList: ImmutableList<OtherMethodItem>
                get() = emptyList
        }
    }

    @Immutable
    data class UiState(
        val socNetState: SocListState,
        val authByMethod: SocNet?,
        val failure: NetworkFailure?,
        val cancelled: Boolean,
        val isLoadingList: Boolean,
    ) {
        companion object {
            /**
             * Lists every SocNet entry in declaration order without sortForUi, with nothing
             * selected and no failure.
             */
            fun createPreviewState() = UiState(
                socNetState = SocListState.Complete(
                    socNetList = SocNet.entries
                        .map { it.toOtherMethodItem() }.toImmutableList(),
                ),
                authByMethod = null,
                failure = null,
                cancelled = false,
                isLoadingList = false,
            )
        }
    }
}
