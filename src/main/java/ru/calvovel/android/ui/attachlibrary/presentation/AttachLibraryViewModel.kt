/*
 * Connects a library-account attach screen to an AttachLibraryStateHandler taken from a scope
 * opened at construction. User input and merge-dialog answers become AttachLibraryMsg values that
 * are handled on viewModelScope. The handler's state flow feeds two outputs: Progress states are
 * mapped into uiState for rendering, while merge-dialog and terminal states become one-shot
 * UiAction values in uiActionFlow, which the UI resets through uiActionWasHandled. Login failures
 * reported through the auth delegate are routed by their reason string to failure messages,
 * snackbars or a dialog action, and onCleared releases both the delegate registration and the
 * scope.
 */
package ru.calvovel.android.ui.attachlibrary.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryFailureType
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryMsg
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryState
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryStateHandler
import ru.calvovel.android.ui.attachlibrary.di.AttachLibraryScopeHolder
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.LibraryMergeWithUserDialog
import ru.calvovel.android.ui.dialogs.LoginNotAllowedDialog

class AttachLibraryViewModel(
    private val scopeHolder: AttachLibraryScopeHolder,
    private val authProvider: AuthProvider,
    private val snackbar: SnackbarDependencyProvider,
) : ViewModel(),
    AccountManager.UpdateUserDelegate,
    LibraryMergeWithUserDialog.LibraryMergeListener {

    /**
     * Holds at most one pending action. A StateFlow skips a value equal to its current one, so an
     * identical action only reappears after the UI resets this to null.
     */
    private val uiActionState = MutableStateFlow<UiAction?>(null)
    val uiActionFlow: StateFlow<UiAction?>
        get() = uiActionState.asStateFlow()
    /**
     * The scope opened here is closed in onCleared, so the handler lives exactly as long as this
     * view model.
     */
    private val stateHandler = scopeHolder.initScope().get<AttachLibraryStateHandler>()

    /**
     * Non-Progress states are filtered out, so the screen keeps its last Progress rendering while
     * dialog and terminal states are handled as actions. Only a WaitingActions step carries a
     * failure. Lazily starts collecting at the first subscriber, and until then the initial value
     * shows loading.
     */
    val uiState: StateFlow<UiState> = stateHandler.stateFlow
        .filterIsInstance<AttachLibraryState.Progress>()
        .map { state ->
            UiState(
                isLoading = state.step is AttachLibraryState.Progress.Step.Loading,
                failure = (state.step as? AttachLibraryState.Progress.Step.WaitingActions)?.failure,
            )
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, UiState(isLoading = true, failure = null))

    init {
        // Added here and removed in onCleared, so login callbacks reach this screen only while the
        // view model exists.
        authProvider.addDelegate(this)
        viewModelScope.launch {
            // This is a second collection of the same flow, separate from uiState. It turns
            // non-Progress states into actions and runs until viewModelScope is cancelled.
            stateHandler.stateFlow.collect(StateEmitter(this@AttachLibraryViewModel))
        }
    }

    fun onBiblioContinueClicked(login: String, password: String) {
        sendMsg(AttachLibraryMsg.AttachLibrary(login, password))
    }

    fun onBackClicked() {
        sendMsg(AttachLibraryMsg.OnBackClicked)
    }

    /**
     * Clearing the action lets the next equal action be emitted again.
     */
    fun uiActionWasHandled() {
        uiActionState.value = null
    }

    private fun sendMsg(msg: AttachLibraryMsg) {
        // Each message is handled in its own coroutine and is not awaited, so every caller returns
        // immediately.
        viewModelScope.launch { stateHandler.handle(msg) }
    }

    fun showLoginNotAllowedDialog(builder: LoginNotAllowedDialog.Builder) {
        LTDialogManager.getInstance().showDialog(builder.build())
    }

    fun showLibraryMergeDialog(biblioLogin: String) {
        val builder = LibraryMergeWithUserDialog.newBuilder()
        builder.setLibraryLogin(biblioLogin)
        // The dialog reports the user's choice back through acceptMerge or declineMerge below.
        builder.setListener(this)
        LTDialogManager.getInstance().showDialog(builder.build())
    }

    override fun acceptMerge() {
        sendMsg(AttachLibraryMsg.AcceptMergeLibraryUser)
    }

    override fun declineMerge() {
        sendMsg(AttachLibraryMsg.DeclineMerge)
    }

    fun currentLogin(): String {
        // Reads the handler's current state directly. It yields an empty string outside a Progress
        // state or when no login is stored.
        return (stateHandler.stateFlow.value as? AttachLibraryState.Progress)?.biblioLogin.orEmpty()
    }

    fun currentPassword(): String {
        return (stateHandler.stateFlow.value as? AttachLibraryState.Progress)?.biblioPassword.orEmpty()
    }

    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
        // The reason string picks the outcome. For example, SameLibraryMergeError both shows a
        // snackbar and records the UniteLibraryUsers failure, while any unrecognised reason only
        // shows the generic social-login error.
        when (reason) {
            "NotLibraryUserError" -> {
                sendMsg(AttachLibraryMsg.SetErrorUniteLibUsers(AttachLibraryFailureType.NotLibraryUser))
            }
            "SameLibraryMergeError" -> {
                snackbar.showMessage(R.string.error_unite_lib_users)
                sendMsg(AttachLibraryMsg.SetErrorUniteLibUsers(AttachLibraryFailureType.UniteLibraryUsers))
            }
            "LibrarianMergeError" -> {
                val builder = LoginNotAllowedDialog.newBuilder()
                builder.setIsLibraryMan()
                // The dialog is delivered as an action for the UI to show, rather than shown from
                // here.
                uiActionState.value = UiAction.ShowLoginNotAllowedDialog(builder)
            }
            else -> {
                snackbar.showMessage(R.string.profile_settings_error_socnet_login)
            }
        }
    }

    fun handlePinCodeFailure(errorMessage: String) {
        snackbar.showMessage(errorMessage)
    }

    override fun onCleared() {
        super.onCleared()
        authProvider.removeDelegate(this)
        // Closes the scope opened when stateHandler was created.
        scopeHolder.closeScope()
    }

    override fun userDidLogin() {
    }

    override fun userDidLogout(loginUser: User?) {
    }

    override fun userDidUpdate() {
    }

    /**
     * The screen state of one Progress state: loading while its step is Loading, and the failure of
     * a waiting step.
     */
    internal fun mapToUiState(state: AttachLibraryState.Progress): UiState = UiState(
        isLoading = state.step is AttachLibraryState.Progress.Step.Loading,
        failure = (state.step as? AttachLibraryState.Progress.Step.WaitingActions)?.failure,
    )

    data class UiState(
        val isLoading: Boolean,
        val failure: AttachLibraryState.Failure?,
    )

    // Turns handler states that need UI reaction into one-shot UI actions
    private class StateEmitter(private val model: AttachLibraryViewModel) : FlowCollector<AttachLibraryState> {
        override suspend fun emit(value: AttachLibraryState) {
            // Progress states need no action here because uiState already renders them. Any
            // terminal state closes the screen.
            when (value) {
                is AttachLibraryState.Progress -> {
                }
                is AttachLibraryState.AttachLibraryDialog -> {
                    // The action carries the library login so the merge dialog can name it.
                    model.uiActionState.emit(UiAction.ShowLibraryMergeDialog(value.biblioLogin))
                }
                is AttachLibraryState.Terminal -> {
                    model.uiActionState.emit(UiAction.Close)
                }
            }
        }
    }

    sealed class UiAction {

        data class PinCodeFailure(val errorMessage: String) : UiAction()

        data class ShowLibraryMergeDialog(val biblioLogin: String) : UiAction()

        data class ShowLoginNotAllowedDialog(val builder: LoginNotAllowedDialog.Builder) : UiAction()

        data object Close : UiAction()
    }
}
