package ru.calvovel.android.checkout.customerinfo.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.authorization.domain.scenario.GetUserFormattedPhoneScenario
import ru.calvovel.android.checkout.R
import ru.calvovel.android.commons.utils.isEmailValid
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.CustomerInfoArgs
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.paper.domain.PaperAnalyticsEventsProvider
import ru.calvovel.android.paper.domain.model.PaperAnalyticsEvent

/**
 * A ViewModel for the Customer Info screen.
 *
 */
class CustomerInfoViewModel(
    private val args: CustomerInfoArgs?,
    internal val savedStateHandle: SavedStateHandle,
    private val formattedPhoneScenario: GetUserFormattedPhoneScenario,
    private val requiredUserUseCase: RequiredGetUserUseCase,
    private val analyticsEventsProvider: PaperAnalyticsEventsProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    /**
     * Null until the initial state is restored or built; the edit and save handlers ignore input
     * while it is null.
     */
    private val mutableUiState: MutableStateFlow<CustomerInfoUiState?> = MutableStateFlow(null)
    /**
     * No replay: with no subscriber, an emitted CloseScreen is dropped, and while subscribers
     * exist, emit suspends until they take it.
     */
    private val mutableUiAction: MutableSharedFlow<CustomerInfoUiAction> = MutableSharedFlow()

    /**
     * The current UI state of the screen.
     */
    val uiState: StateFlow<CustomerInfoUiState?> = mutableUiState

    /**
     * A flow of UI actions that need to be handled by the UI.
     */
    val uiAction: SharedFlow<CustomerInfoUiAction> = mutableUiAction

    init {
        // Read before the collector below starts, as its first write is the initial null.
        val restoredState = savedStateHandle.get<CustomerInfoUiState>(KEY_UI_STATE)
        viewModelScope.launch {
            // Every value of the state, null included, is written to the saved state under
            // KEY_UI_STATE.
            mutableUiState.collect(StateSavingCollector(this@CustomerInfoViewModel))
        }
        viewModelScope.launch(dispatcherProvider.io()) {
            // A restored state keeps the user's edits and errors, and it skips the viewed event
            // and the user lookup.
            if (restoredState != null) {
                mutableUiState.value = restoredState
                return@launch
            }
            analyticsEventsProvider.emit(PaperAnalyticsEvent.CustomerInfoViewed)
            val user = requiredUserUseCase()
            val firstName = user?.firstName
            val lastName = user?.lastName
            // If the phone scenario fails, the phone is empty.
            val phone = formattedPhoneScenario().rightOrNull()?.formatted.orEmpty()
            // Args take precedence. Otherwise the non-blank profile names are joined with a space
            // ("Ivan", "Petrov" gives "Ivan Petrov"), or the result is empty.
            val fullName = args?.fullName ?: when {
                !firstName.isNullOrBlank() && !lastName.isNullOrBlank() -> "$firstName $lastName"
                !firstName.isNullOrBlank() -> firstName
                !lastName.isNullOrBlank() -> lastName
                else -> String()
            }
            // Falls back to the profile email when args or their email are null, and to empty when
            // neither is set.
            val email = args?.email ?: user?.email.orEmpty()
            mutableUiState.value = CustomerInfoUiState(
                fullName = fullName,
                email = email,
                phone = phone,
                fullNameErrorRes = null,
                emailErrorRes = null,
            )
        }
    }

    /**
     * Updates the email address in the UI state.
     *
     * @param newEmail The new email value to set.
     */
    fun onEmailChanged(newEmail: String) {
        viewModelScope.launch {
            // The email error is kept here and is only recomputed on save.
            mutableUiState.value = mutableUiState.value?.copy(
                email = newEmail
            )
        }
    }

    /**
     * Updates the full name in the UI state and clears full name error if present.
     *
     * @param newFullName The new full name value to set.
     */
    fun onFullNameChanged(newFullName: String) {
        viewModelScope.launch {
            mutableUiState.value = mutableUiState.value?.copy(
                fullName = newFullName,
                fullNameErrorRes = null
            )
        }
    }

    /**
     * Handles the save button click event.
     * Validates the input fields, updates the error state if needed,
     * and emits a close action with the customer info if validation passes.
     */
    fun onSaveButtonClicked() {
        viewModelScope.launch {
            analyticsEventsProvider.emit(PaperAnalyticsEvent.CustomerInfoSaveClicked)
            // Before the state exists, a click only sends the analytics event.
            val uiState = mutableUiState.value ?: return@launch
            // Counts only non-whitespace characters: "A B" has 2 and fails, "Al B" has 3 and
            // passes.
            val fullNameErrorRes = if (uiState.fullName.count { !it.isWhitespace() } < 3) {
                R.string.paperbook_enter_full_name
            } else {
                null
            }
            val emailErrorRes =
                if (!uiState.email.isEmailValid()) R.string.paperbook_enter_email_format else null
            if (fullNameErrorRes == null && emailErrorRes == null) {
                mutableUiAction.emit(
                    CustomerInfoUiAction.CloseScreen(
                        args = CustomerInfoArgs(
                            fullName = uiState.fullName,
                            email = uiState.email,
                            phone = uiState.phone
                        )
                    )
                )
            } else {
                mutableUiState.value =
                    uiState.copy(fullNameErrorRes = fullNameErrorRes, emailErrorRes = emailErrorRes)
            }
        }
    }

    companion object {
        /**
         * Shared with StateSavingCollector.
         */
        internal const val KEY_UI_STATE = "customer_info_ui_state"
    }
}
