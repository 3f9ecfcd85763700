/*
 * Drives a screen listing a user's phone, mail, password and social-network logins. User taps
 * become InfoForLoginMsg values that sendMsg hands to a state handler taken from a scope opened
 * when the view model is built. The handler's stateFlow is read two ways: mapped into the UiState
 * the screen draws, and scanned in handleState for one-shot events. Those events go out as
 * UiAction on a shared flow that the view model also collects itself to show snackbars and the pin
 * code dialog. Account callbacks reload data after a login or user update, and onCleared
 * unregisters the delegate and closes the scope.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.account.managers.LoginLogoutProgressStatus
import ru.calvovel.android.account.managers.SocNetAttachFailure
import ru.calvovel.android.account.managers.SocNetDetachFailure
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.audio.R
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.PinCodeMobileDialog
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginMsg
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginState
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginState.Failure
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginState.None
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginState.Progress
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginState.Progress.Step.WaitingActions
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginState.Terminal
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginStateHandler
import ru.calvovel.android.ui.infoforlogin.di.InfoForLoginScopeHolder

class InfoForLoginViewModel(
    private val scopeHolder: InfoForLoginScopeHolder,
    private val analytics: AppAnalytics,
    private val authProvider: AuthProvider,
    private val snackbarProvider: SnackbarDependencyProvider,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val resourceProvider: ResourceProvider,
    private val authStatusHolder: AuthStatusHolder
) : ViewModel(), AccountManager.UpdateUserDelegate {

    /**
     * Created with no replay and no buffer, so an action emitted while nobody collects is dropped.
     * While collectors exist, emit suspends until each of them has taken the value.
     */
    private val uiActions: MutableSharedFlow<UiAction> = MutableSharedFlow()
    /**
     * The handler comes from the scope opened by initScope(); onCleared closes that scope, so the
     * handler must not be used after the view model is cleared.
     */
    private val stateHandler: InfoForLoginStateHandler =
        scopeHolder.initScope().get()

    /**
     * Lets only Progress states through; None and Terminal never reach the UI mapping and are
     * handled in handleState.
     */
    val state = stateHandler.stateFlow.filterIsInstance<Progress>()

    /**
     * Only Progress states drive the screen; the pin code, failures and Terminal are one-shot
     * events routed through handleState instead. Collection starts on first subscriber (Lazily)
     * and stays active until viewModelScope ends.
     */
    val uiState: StateFlow<UiState> = state
        .map { mapToUiState(it) }
        .stateIn(viewModelScope, SharingStarted.Lazily, UiState.Init)

    /**
     * A read-only view of uiActions. Each collector gets every action, and handleUiAction does
     * nothing for Close.
     */
    val uiActionFlow: Flow<UiAction>
        get() = uiActions

    /**
     * Clears a social-network sign-in that is still marked as running each time the screen
     * resumes; the screen adds it to its lifecycle owner.
     */
    val lifecycleObserver: LifecycleEventObserver = InfoForLoginObserver(this)

    init {
        // Registered before Init is sent, so a login or user update during the first load still
        // triggers LoadData; onCleared removes it again.
        authProvider.addDelegate(this)

        // Starts the handler's first load; the states that result reach handleState through the
        // collector launched below.
        sendMsg(InfoForLoginMsg.Init)

        // Runs for the life of viewModelScope, so snackbars and the pin dialog appear whether or
        // not anything else collects uiActionFlow.
        viewModelScope.launch {
            uiActionFlow.collect(::handleUiAction)
        }
        viewModelScope.launch {
            // Every state is checked for events, so a pin code or failure still present in a later
            // state is emitted again.
            stateHandler.stateFlow
                .collect(::handleState)
        }
    }

    /**
     * Logging in and updating the user both reload data, so the phone, mail and socnet list come
     * from the current user.
     */
    override fun userDidLogin() {
        sendMsg(InfoForLoginMsg.LoadData)
    }

    override fun userDidUpdate() {
        sendMsg(InfoForLoginMsg.LoadData)
    }

    /**
     * Logout leaves the state as it is.
     */
    override fun userDidLogout(loginUser: User?) {}

    /**
     * Goes to the auth flow directly, bypassing the state handler, and logs the tap; new data
     * arrives later through userDidLogin.
     */
    fun onAuthClicked() {
        accountDependencyProvider.showAuth(sourceInternal = SourceInternal.Profile)
        analytics.trackEventAsync(
            category = "On the screen",
            action = "Profile_sign_in_button",
            label = "clicked"
        )
    }

    fun onBackClicked() {
        sendMsg(InfoForLoginMsg.OnBackClicked)
    }

    /**
     * Finds the SocNet whose toString() equals shortName; with no match the tap does nothing. If
     * the item is already attached, a DetachSocNet message is sent for the matching SocNet;
     * otherwise an AttachSocNet message is sent.
     */
    fun onSocNetClick(socnetItem: SocnetItem) {
        SocNet.entries
            .firstOrNull { it.toString() == socnetItem.shortName }
            ?.let { socNet ->
                if (socnetItem.isAttached) {
                    sendMsg(InfoForLoginMsg.DetachSocNet(socNet))
                } else {
                    sendMsg(InfoForLoginMsg.AttachSocNet(socNet))
                }
            }
    }

    fun onPhoneClicked() {
        sendMsg(InfoForLoginMsg.StartRalvaNo)
    }

    fun onMailClicked() {
        sendMsg(InfoForLoginMsg.StartAttachMail)
    }

    fun onPasswordClicked() {
        sendMsg(InfoForLoginMsg.ChangePassword)
    }

    fun onInfoClicked() {
        sendMsg(InfoForLoginMsg.OnInfoClicked)
    }

    fun onGetCodeClicked() {
        sendMsg(InfoForLoginMsg.GetPinCode)
    }

    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
        val state = stateHandler.stateFlow.value

        // Only a user shown in Progress can get the error snackbar; in None or Terminal the
        // callback does nothing.
        if (state !is Progress) return

        // Only an auto user gets the socnet login error; a user with a login of their own, or no
        // user, gets nothing.
        state.user?.let {
            if (it.isAutoUser) {
                snackbarProvider.showMessage(R.string.profile_settings_error_socnet_login)
            }
        }
    }

    /**
     * The status is cleared only while it is a socnet authorization, so any other login or logout
     * status is left untouched.
     */
    fun resetSocNetAuth() {
        if (authStatusHolder.loginLogoutStatus is LoginLogoutProgressStatus.UserAuthorization.Socnet) {
            authStatusHolder.loginLogoutStatus = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The delegate is removed before the scope closes, so no later account callback can send a
        // message to a handler whose scope is closed.
        authProvider.removeDelegate(this)
        scopeHolder.closeScope()
    }

    private fun sendMsg(msg: InfoForLoginMsg) {
        // Each message runs in its own coroutine, so callers never suspend, but two quick
        // messages are not guaranteed to reach the handler in call order.
        viewModelScope.launch {
            stateHandler.handle(msg)
        }
    }

    /**
     * Runs on the collector started in init; every branch shows a snackbar or dialog, and only the
     * pin dialog branch also sends a message.
     */
    private fun handleUiAction(action: UiAction) {
        when (action) {
            is UiAction.AttachSocNetFailure ->
                when (val attachFailure = action.failure) {
                    is SocNetAttachFailure.LoginError -> {
                        snackbarProvider.showMessage(R.string.socnet_login_error)
                    }

                    is SocNetAttachFailure.Other -> {
                        // The failure message is appended directly after the resource string, with
                        // no separator added here.
                        val errorMsg =
                            resourceProvider.getString(R.string.profile_settings_error_socnet_add)
                        snackbarProvider.showMessage(errorMsg + attachFailure.message)
                    }

                    is SocNetAttachFailure.SocNetAlreadyAttached -> {
                        snackbarProvider.showMessage(R.string.socnet_already_attached)
                    }

                    is SocNetAttachFailure.NetworkConnectionFailure -> {
                        snackbarProvider.showMessage(R.string.internet_not_available)
                    }
                }

            is UiAction.DetachSocNetFailure ->
                when (val detachFailure = action.failure) {
                    is SocNetDetachFailure.SingleSocNet ->
                        snackbarProvider.showMessage(R.string.profile_settings_error_socnet_detach_last)

                    is SocNetDetachFailure.Other -> {
                        // Built the same way as the attach error: the resource text followed
                        // directly by the failure's message.
                        val errorMsg =
                            resourceProvider.getString(R.string.profile_settings_error_socnet_remove)
                        snackbarProvider.showMessage(errorMsg + detachFailure.message)
                    }

                    is SocNetDetachFailure.NetworkConnectionFailure ->
                        snackbarProvider.showMessage(R.string.internet_not_available)
                }

            is UiAction.PinCodeFailure -> snackbarProvider.showMessage(action.stringRes)

            is UiAction.ShowPinCodeDialog -> {
                LTDialogManager.getInstance()
                    .showDialog(
                        PinCodeMobileDialog.newBuilder()
                            .setPinCode(action.code)
                            .build()
                    )
                // The pin is cleared right after the dialog is shown, so the page's later states
                // don't show it again (the next code is a new state, even if it is the same).
                sendMsg(InfoForLoginMsg.ResetPin)
            }

            UiAction.Close -> {}
        }
    }

    /**
     * One Progress state can emit two actions in order: the pin dialog first, then a failure
     * snackbar. Because uiActions has no buffer, each emit can suspend this collector until the
     * action has been received.
     */
    private suspend fun handleState(state: InfoForLoginState) {
        when (state) {
            is None -> return
            is Terminal -> uiActions.emit(UiAction.Close)
            is Progress -> {
                // An empty pin means there is nothing to show; the ResetPin sent after the dialog
                // is shown is what empties it again.
                if (state.pinCode.isNotEmpty()) {
                    uiActions.emit(UiAction.ShowPinCodeDialog(code = state.pinCode))
                }

                (state.step as? WaitingActions)?.let {
                    it.failure?.apply {
                        when (this) {
                            is Failure.AttachSocNetFailure -> uiActions.emit(
                                UiAction.AttachSocNetFailure(failure = failure)
                            )
                            is Failure.DetachSocNetFailure -> uiActions.emit(
                                UiAction.DetachSocNetFailure(failure = failure)
                            )
                            is Failure.PinCodeFailure -> uiActions.emit(
                                UiAction.PinCodeFailure(stringRes = stringRes)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A missing user or an auto user maps to EmptyState, which carries only the loading flag. For
     * example, a Loading step with a null user gives EmptyState(isLoading = true).
     */
    private fun mapToUiState(state: Progress): UiState {
        val user = state.user
        if (user == null || user.isAutoUser) {
            return UiState.EmptyState(
                isLoading = state.step is Progress.Step.Loading
            )
        }

        // A missing phone or mail becomes an empty string, so Data never holds null contact
        // fields.
        val phone = user.phone ?: ""
        val mail = user.email ?: ""
        val isMailConfirmed = user.isMailConfirmed
        val isPhoneConfirmed = user.isPhoneConfirmed

        // The failure is also kept in Data, so the drawn state keeps it while the step stays
        // WaitingActions, even though its snackbar is a one-shot event.
        val error = (state.step as? WaitingActions)?.failure

        val socnetList = state.socnetList
        val isSocialVisible = state.isSocialsVisible
        return UiState.Data(
            phone = phone,
            mail = mail,
            isLoading = state.step is Progress.Step.Loading,
            isMailConfirmed = isMailConfirmed,
            isPhoneConfirmed = isPhoneConfirmed,
            isSocialsVisible = isSocialVisible,
            socnetList = socnetList,
            failure = error
        )
    }

    /**
     * These are one-shot events. Data-class equality does not stop repeats, because the shared
     * flow delivers an equal action again each time it is emitted.
     */
    sealed class UiAction {
        data class AttachSocNetFailure(val failure: SocNetAttachFailure) : UiAction()
        data class DetachSocNetFailure(val failure: SocNetDetachFailure) : UiAction()
        data object Close : UiAction()
        data class PinCodeFailure(val stringRes: Int) : UiAction()
        data class ShowPinCodeDialog(val code: String) : UiAction()
    }

    /**
     * Init is only the starting value given to stateIn; it stays until the first Progress state is
     * mapped.
     */
    sealed class UiState {
        data object Init : UiState()
        data class EmptyState(val isLoading: Boolean) : UiState()
        data class Data(
            val phone: String,
            val mail: String,
            val isLoading: Boolean,
            val isMailConfirmed: Boolean,
            val isPhoneConfirmed: Boolean,
            val isSocialsVisible: Boolean,
            val socnetList: List<SocnetItem>,
            val failure: InfoForLoginState.Failure?
        ) : UiState()
    }
}
