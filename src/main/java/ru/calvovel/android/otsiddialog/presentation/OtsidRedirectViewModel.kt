/*
 * Runs the one-time-sid redirect dialog. At construction it picks the dialog texts from account
 * info and publishes them as state. Button clicks either authenticate and redirect, or drop the
 * pending redirect object. Every exit path resets redirectStatusHolder.isRedirectInProgress and
 * then emits EXIT on actionsFlow. A redirect object that arrives later also closes the dialog.
 */
package ru.calvovel.android.otsiddialog.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.authorization.domain.toplevel.AuthUsingOnetimeSidScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.redirect.OtsidDialogArgs
import ru.calvovel.android.design.compose.components.models.TextUi
import ru.calvovel.android.otsiddialog.domain.OtsidDialogDependencyProvider
import ru.calvovel.android.redirect.domain.RedirectStatusHolder

class OtsidRedirectViewModel(
    private val args: OtsidDialogArgs,
    getAccountInfoUseCase: GetAccountInfoUseCase,
    private val otsidRedirectDependencyProvider: OtsidDialogDependencyProvider,
    private val authUsingOnetimeSidScenario: AuthUsingOnetimeSidScenario,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val redirectStatusHolder: RedirectStatusHolder,
): ViewModel() {


    /**
     * No replay or buffer: an EXIT emitted while nothing collects is lost, and with collectors
     * present emit suspends until they receive it.
     */
    private val mutableActions = MutableSharedFlow<OtsidDialogAction>()
    val actionsFlow: SharedFlow<OtsidDialogAction> = mutableActions.asSharedFlow()

    private val mutableUiState: MutableStateFlow<OtsidDialogUiState>


    val uiState: StateFlow<OtsidDialogUiState>

    init {

        // A null account counts as an auto user and gets the sign-in wording. Only a known
        // non-auto account shows the change wording.
        val isAutoUser = getAccountInfoUseCase.getValue()?.isAutoUser() ?: true
        val state = if (isAutoUser) {
            OtsidDialogUiState.WaitingAction(
                title = TextUi.ResourceTextUi(ru.calvovel.android.strings.R.string.redirect_otsid_authoreg_dialog_title),
                description = TextUi.ResourceTextUi(ru.calvovel.android.strings.R.string.redirect_otsid_authoreg_dialog_description),
                positiveButtonText = TextUi.ResourceTextUi(ru.calvovel.android.strings.R.string.authorization_sign_in),
                negativeButtonText = TextUi.ResourceTextUi(ru.calvovel.android.strings.R.string.dialog_not_now)
            )
        } else {
            OtsidDialogUiState.WaitingAction(
                title = TextUi.ResourceTextUi(ru.calvovel.android.strings.R.string.redirect_otsid_reg_dialog_title),
                description = TextUi.ResourceTextUi(ru.calvovel.android.strings.R.string.redirect_otsid_reg_dialog_description),
                positiveButtonText = TextUi.ResourceTextUi(ru.calvovel.android.strings.R.string.redirect_otsid_dialog_change),
                negativeButtonText = TextUi.ResourceTextUi(ru.calvovel.android.strings.R.string.dialog_not_now)
            )
        }
        mutableUiState = MutableStateFlow(state)

        uiState = mutableUiState.asStateFlow()

        // The collector lives as long as viewModelScope.
        viewModelScope.launch {
            // Skip the current value; close the dialog only when a new redirect object arrives
            otsidRedirectDependencyProvider.redirectObjectFlow.drop(1).collect {
                exit()
            }
        }
    }

    /**
     * EXIT is emitted before redirect() is called, so redirect starts only once collectors have
     * received the close action.
     */
    private suspend fun exitAndRedirect() {
        redirectStatusHolder.isRedirectInProgress = false
        mutableActions.emit(OtsidDialogAction.EXIT)
        otsidRedirectDependencyProvider.redirect()
    }


    fun onPositiveClick() {
        viewModelScope.launch {
            // Loading replaces the WaitingAction texts before authentication starts. Nothing here
            // restores WaitingAction afterwards.
            mutableUiState.emit(OtsidDialogUiState.Loading)
            otsidAuth()
        }
    }

    fun onNegativeClick() {
        viewModelScope.launch {
            // Clearing comes before exit so the dropped redirect object cannot be used for a later
            // redirect.
            otsidRedirectDependencyProvider.clearRedirectObject()
            exit()
        }
    }

    fun onOutsideClick() {
        viewModelScope.launch {
            otsidRedirectDependencyProvider.clearRedirectObject()
            exit()
        }
    }

    private suspend fun exit() {
        redirectStatusHolder.isRedirectInProgress = false
        mutableActions.emit(OtsidDialogAction.EXIT)
    }

    private suspend fun otsidAuth() {
        // The scenario runs on the IO dispatcher. Control comes back to viewModelScope's context
        // before the flows are emitted.
        withContext(dispatcherProvider.io()) {
            authUsingOnetimeSidScenario(
                sid = args.oneTimeSid,
                userId = args.userId,
                sourceInternal = SourceInternal.Deeplink
            )
        }
        // This runs only after the scenario returns. If the scenario throws, this step is skipped,
        // so isRedirectInProgress stays set and no EXIT is emitted.
        exitAndRedirect()
    }

}
