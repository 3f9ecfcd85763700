/*
 * The view model runs a cancel-interview screen. setupInterviewReasons loads the reasons on the io
 * dispatcher and stores them in a lock-guarded ReasonsHolder. It then publishes either a Data
 * state built by ListItemFactory or ForceDismiss when there are no reasons.
 * applyBelverexCancelAction checks the user's choice and shows the list again with an error if
 * nothing was chosen. Otherwise it shows Loading and hands a copy of the reasons to the cancel
 * scenario, whose callbacks switch back to the ui dispatcher. saveInstanceState stores the user's
 * input in SavedStateHandle, and every later list build reads it back.
 */
package ru.calvovel.android.belverex.cancel.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle

import java.util.concurrent.locks.ReentrantLock

import ru.calvovel.android.belverex.cancel.analytics.BelverexCancelFlowAnalytics
import ru.calvovel.android.belverex.cancel.domain.entity.BelverexCancelReasonEntity
import ru.calvovel.android.belverex.cancel.domain.entity.SelectedCancelReasonsEntity
import ru.calvovel.android.belverex.cancel.domain.scenario.CancelProlongationLitResSubscriptionScenario
import ru.calvovel.android.belverex.cancel.domain.usecase.GetBelverexCancelReasonsUseCase
import ru.calvovel.android.belverex.cancel.presentation.factory.ListItemFactory
import ru.calvovel.android.belverex.cancel.presentation.router.BelverexCancelFlowRouter
import ru.calvovel.android.belverex.cancel.presentation.state.BelverexCancelInterviewSavedState
import ru.calvovel.android.analytic.manager.events.BelverexAutoRenewalCancel
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.extentions.CoroutineExceptionHandler
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.subscription.belverex.GetBelverexUseCase
import ru.calvovel.android.subscription.common.domain.payonline.GetUserPayonlineRebillsUseCase

class BelverexCancelInterviewViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getBelverexCancelReasonsUseCase: GetBelverexCancelReasonsUseCase,
    private val getBelverexUseCase: GetBelverexUseCase,
    private val getUserPayonlineRebillsUseCase: GetUserPayonlineRebillsUseCase,
    private val cancelProlongationLitResSubscriptionScenario: CancelProlongationLitResSubscriptionScenario,
    internal val belverexCancelFlowAnalytics: BelverexCancelFlowAnalytics,
    internal val belverexCancelFlowRouter: BelverexCancelFlowRouter,
    private val listItemFactory: ListItemFactory,
    private val logger: Logger
) : BaseViewModel<BelverexCancelInterviewState>() {

    /**
     * The loading coroutine and the cancel coroutine both touch these reasons on io threads, so
     * access goes through the holder's lock instead of a plain field.
     */
    private val reasonsHolder = ReasonsHolder()

    override fun createInitialState(): BelverexCancelInterviewState = BelverexCancelInterviewState.EmptyState

    fun setupInterviewReasons() {
        launch(coroutineDispatcherProvider.io()) {
            val reasons = getBelverexCancelReasonsUseCase()
            // This replaces any earlier list, so calling setup again discards the previously
            // loaded reasons.
            reasonsHolder.updateReasons(reasons)

            // An empty result leaves nothing to ask, so the screen is told to dismiss itself
            // instead of showing an empty list.
            if (reasonsHolder.snapshotReasons().isNotEmpty()) {
                val state = BelverexCancelInterviewState.Data(
                    reasons = createListItems(false),
                    isRestoreInstanceState = savedStateHandle.contains(
                        BELVEREX_CANCEL_INTERVIEW_SAVED_STATE_KEY
                    ),
                )
                setState(state)
            } else {
                setState(BelverexCancelInterviewState.ForceDismiss)
            }
        }
    }

    fun onFlowOpened() = logAnalyticEvent(belverexCancelFlowAnalytics::onFlowOpened)

    fun onFlowClosed() = logAnalyticEvent(belverexCancelFlowAnalytics::onFlowClosedByUser)

    fun onReasonSelected(reason: String) = logAnalyticEvent { belverex ->
        belverexCancelFlowAnalytics.onReasonSelected(reason, belverex)
    }

    fun onOtherReasonSelected(otherReasonId: String) = logAnalyticEvent { belverex ->
        belverexCancelFlowAnalytics.onReasonSelected(otherReasonId, belverex)
    }

    fun onSaveBelverexButtonClick() = logAnalyticEvent(belverexCancelFlowAnalytics::onClickBelverexSaveButton)

    fun applyBelverexCancelAction(selectedInterviewReasons: SelectedCancelReasonsEntity) {
        // The click is logged before validation, so it is recorded even when the selection is
        // rejected below.
        logAnalyticEvent(belverexCancelFlowAnalytics::onClickBelverexCancelButton)

        launch(coroutineDispatcherProvider.io()) {
            // For example, no reasons ticked and free text "   " trims to empty, so the check
            // fails: the list is rebuilt with its error flag and no cancellation is attempted.
            if (!selectedInterviewReasons.isValidReasons()) {
                setState(
                    BelverexCancelInterviewState.Data(
                        reasons = createListItems(withError = true),
                        isRestoreInstanceState = savedStateHandle.contains(
                            BELVEREX_CANCEL_INTERVIEW_SAVED_STATE_KEY
                        ),
                    )
                )
                return@launch
            }

            val rebills = getUserPayonlineRebillsUseCase()
            // hasSaveCard is true when the rebills use case returned at least one entry.
            belverexCancelFlowAnalytics.track(BelverexAutoRenewalCancel(hasSaveCard = rebills.isNotEmpty()))
            setState(BelverexCancelInterviewState.Loading)

            cancelProlongationLitResSubscriptionScenario(
                allReasons = reasonsHolder.snapshotReasons(),
                selectedCancelReasons = selectedInterviewReasons,
                successAction = ::processResult,
                errorAction = ::processError,
            )
        }
    }

    /**
     * The Triple is read positionally: first is the selected reasons, second is the free-text
     * reason, third is whether the other-reason option is checked.
     */
    fun saveInstanceState(valuesForSaveInstanceState: Triple<List<String>, String, Boolean>) {
        val state = BelverexCancelInterviewSavedState(
            selectedCancelReasons = valuesForSaveInstanceState.first,
            anotherReasons = valuesForSaveInstanceState.second,
            isCheckedAnotherReasons = valuesForSaveInstanceState.third,
        )
        // Storing under the same key that createListItems reads means every rebuilt list,
        // including the error list, reflects this input.
        savedStateHandle[BELVEREX_CANCEL_INTERVIEW_SAVED_STATE_KEY] = state
    }

    private fun SelectedCancelReasonsEntity.isValidReasons(): Boolean {
        val isOneOfReasonsSelected = this.reasons.isNotEmpty()
        // A null or whitespace-only free-text answer counts as no answer.
        val otherReasonsExist = anotherReasons?.trim()?.isNotEmpty() == true
        return isOneOfReasonsSelected || otherReasonsExist
    }

    private fun processResult(result: Int) {
        // The scenario may report from a background thread, so the result is handled in a new
        // coroutine on the ui dispatcher.
        launch(coroutineDispatcherProvider.ui(), block = BelverexCancelInterviewViewModelProcessResultClosure(result, this))
    }

    private fun processError(error: Int) {
        launch(coroutineDispatcherProvider.ui(), block = BelverexCancelInterviewViewModelProcessErrorClosure(error, this))
    }

    /**
     * Logs a report sent from the options menu, with the reported class name and download id.
     */
    fun logReportEvent(className: String, downloadId: Long) {
        logger.i(REPORT_LOG_TAG, "report: $className, downloadId=$downloadId")
    }

    /**
     * Each event fetches the belverex on io and the exception handler logs failures, so an
     * analytics error does not crash the screen.
     */
    internal fun logAnalyticEvent(action: (Belverex?) -> Unit) {
        launch(coroutineDispatcherProvider.io().plus(CoroutineExceptionHandler(logger))) {
            // The belverex may be null, and each action receives it as-is.
            val belverex = getBelverexUseCase()
            action(belverex)
        }
    }

    private fun createListItems(withError: Boolean) = listItemFactory.createItems(
        reasonsHolder.snapshotReasons(),
        ListItemFactory.AdditionalProperties(withError),
        savedStateHandle[BELVEREX_CANCEL_INTERVIEW_SAVED_STATE_KEY],
    )

    /** Keeps the loaded cancel reasons, guarded by a lock. */
    class ReasonsHolder {
        // ArrayList is not thread-safe, so it is only read or written while holding the lock.
        private val reasons = ArrayList<BelverexCancelReasonEntity>()
        private val lock: ReentrantLock = ReentrantLock()

        fun updateReasons(newReasons: List<BelverexCancelReasonEntity>) {
            lock.lock()
            try {
                reasons.clear()
                // Clearing and adding inside one locked section means a reader never sees a
                // half-filled list.
                reasons.addAll(newReasons)
            } finally {
                lock.unlock()
            }
        }

        fun snapshotReasons(): List<BelverexCancelReasonEntity> {
            lock.lock()
            return try {
                // Returning a copy lets callers iterate after the lock is released without racing
                // a concurrent update.
                reasons.toList()
            } finally {
                lock.unlock()
            }
        }
    }

    companion object {
        private const val BELVEREX_CANCEL_INTERVIEW_SAVED_STATE_KEY = "belverex_cancel_interview_saved_state_key"
        private const val REPORT_LOG_TAG = "BelverexCancelInterview"
    }
}
