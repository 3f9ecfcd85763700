/*
 * Holds the state of a support-ticket form and submits it as a ticket. All fields live in one
 * MutableStateFlow that the UI reads through uiStateFlow. The change handlers store new text and
 * clear that field's input failure. onButtonClick validates the current snapshot, sets
 * showProgress and runs CreateTicketScenario on the IO dispatcher. The result either stores a
 * NetworkFailure, which the UI clears through failureShown, or sets isDone.
 */
package ru.calvovel.android.support.presentation

import androidx.compose.runtime.Immutable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.utils.isEmailValid
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.remoteConfig.LetterTitlesToSupport
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.support.domain.CreateTicketScenario

class SupportViewModel(
    preSelectedTitle: String?,
    shouldFixPreselectedSubject: Boolean,
    private val accountProvider: AccountProvider,
    private val remoteConfig: RemoteConfig,
    localeHelper: LTLocaleHelper,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val createTicketScenario: CreateTicketScenario
) : ViewModel() {

    /**
     * The email starts from the current user, or empty if there is none. Subject picking is
     * enabled when the preselected title is null or blank, or is not fixed; for example, "Billing"
     * with shouldFixPreselectedSubject true gives no subject list and picking disabled.
     */
    private val mutableUiState = MutableStateFlow(
        UiState(
            email = accountProvider.getUser()?.email ?: "",
            subject = preSelectedTitle ?: "",
            messageText = "",
            inputFailures = emptyList(),
            showProgress = false,
            failure = null,
            isDone = false,
            // Subjects are offered only when there is no fixed preselected subject
            availableSubjects = if (preSelectedTitle.isNullOrBlank() || !shouldFixPreselectedSubject) {
                // Subjects come only from a config object that is present and enabled, chosen by
                // the current language code; any other case gives an empty list.
                remoteConfig.getObjectOld(
                    LetterTitlesToSupport::class.java,
                    "support_letter_titles"
                )?.takeIf(LetterTitlesToSupport::isEnabled)
                    ?.let { letterTitles -> letterTitles.getTitles(localeHelper.getCurrentLanguageCode())!! }
                    ?: emptyList()
            } else emptyList(),
            isSelectingSubjectsEnabled = preSelectedTitle.isNullOrBlank() || !shouldFixPreselectedSubject
        )
    )
    val uiStateFlow = mutableUiState.asStateFlow()

    /**
     * Clears the stored failure so it is shown once; the UI calls this after displaying it.
     */
    fun failureShown() {
        mutableUiState.update { state ->
            state.copy(failure = null)
        }
    }

    fun onButtonClick() {
        val uiState = uiStateFlow.value
        // Ignores the click while a request is running.
        if (uiState.showProgress) return
        val email = uiState.email
        val subject = uiState.subject
        val messageText = uiState.messageText
        // Collects every failing check at once, so a blank subject and a 5-character message give
        // EmptySubject and ShortMessage together.
        val inputFailures = buildList {
            if (subject.isBlank()) add(InputFailure.EmptySubject)
            if (email.isBlank() || !email.isEmailValid()) add(InputFailure.WrongEmail)
            // Length counts every character, whitespace included: 19 characters fail and 20 pass.
            if (messageText.length < MESSAGE_MIN_LENGTH) add(InputFailure.ShortMessage)
        }
        // The new failures replace the old list, and no request starts.
        if (inputFailures.isNotEmpty()) {
            mutableUiState.update { state ->
                state.copy(inputFailures = inputFailures)
            }
            return
        }
        // Progress is set before launching so that a second click returns at the guard above.
        mutableUiState.update { state ->
            state.copy(showProgress = true)
        }
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // The snapshot of subject, email and message taken before launch is what gets sent;
            // edits made while the request runs don't change this ticket. A click while
            // showProgress is true does not launch another request.
            when (val result = createTicketScenario.invoke(subject, email, messageText)) {
                is Either.Left -> {
                    // Failure turns progress off and keeps the fields, so the user can send again.
                    mutableUiState.update { state ->
                        state.copy(
                            showProgress = false,
                            failure = result.value
                        )
                    }
                }
                is Either.Right -> {
                    // Success sets isDone without clearing the fields.
                    mutableUiState.update { state ->
                        state.copy(
                            showProgress = false,
                            isDone = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Removes only this field's failure without rechecking the new email; other failures stay
     * until their own field changes or the next click.
     */
    fun onEmailChanged(email: String) {
        mutableUiState.update { state ->
            val inputFailures = state.inputFailures - InputFailure.WrongEmail
            state.copy(email = email, inputFailures = inputFailures)
        }
    }

    fun onMessageTextChanged(message: String) {
        mutableUiState.update { state ->
            val inputFailures = state.inputFailures - InputFailure.ShortMessage
            state.copy(messageText = message, inputFailures = inputFailures)
        }
    }

    fun onSubjectChanged(subject: String) {
        mutableUiState.update { state ->
            val inputFailures = state.inputFailures - InputFailure.EmptySubject
            state.copy(subject = subject, inputFailures = inputFailures)
        }
    }

    /**
     * One snapshot of the form; each handler replaces it through copy inside update.
     */
    @Immutable
    data class UiState(
        val email: String,
        val subject: String,
        val messageText: String,
        val inputFailures: List<InputFailure>,
        val showProgress: Boolean,
        val failure: NetworkFailure?,
        val isDone: Boolean,
        val availableSubjects: List<String>,
        val isSelectingSubjectsEnabled: Boolean

    )

    private companion object {
        const val MESSAGE_MIN_LENGTH = 20
    }
}
