/*
 * Drives the age confirmation dialog by turning the user's choice into a safe-mode request and
 * then waiting for the result. On creation it registers itself as a delegate of
 * AdultContentManager and logs a viewed event, and it unregisters in onCleared. Each button shows
 * a progress dialog and asks the manager to turn safe mode off or on. The manager's later
 * onAdultContentSettingChanged call hides the progress dialog. If safe mode ends up disabled, it
 * opens the requested book, and in every case it emits Dismiss.
 */
package ru.calvovel.android.adultdialog.presentation

import androidx.lifecycle.SavedStateHandle
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.adultdialog.analytics.SafeModeAnalytics
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.mvvm.SingleLiveEvent
import ru.calvovel.android.core.navigator.AppNavigator

internal class AdultContentAgeConfirmationDialogViewModel(
    savedStateHandle: SavedStateHandle,
    private val navigator: AppNavigator,
    private val adultContentManager: AdultContentManager,
    private val safeModeAnalytics: SafeModeAnalytics,
    private val commonDependencyProvider: CommonDependencyProvider,
) : BaseViewModel<AdultContentAgeConfirmationDialogState>(), AdultContentManager.Delegate {
    /**
     * One-shot events for the fragment; Dismiss is the only one, and it closes the dialog.
     */
    sealed class AdultContentEvents : SingleLiveEvent {
        data object Dismiss : AdultContentEvents()
    }

    /**
     * Read from the arguments set by newInstance; null means no book card is opened after
     * confirmation.
     */
    private val bookIdToOpen: Long? = savedStateHandle[ARG_BOOK_TO_OPEN]
    private val sourceInternalHistory: SourceInternalHistory? = savedStateHandle[ARG_SOURCE_INTERNAL_HISTORY]

    init {
        // Paired with removeDelegate in onCleared so the manager stops calling this ViewModel once
        // it is cleared.
        adultContentManager.addDelegate(this)
        safeModeAnalytics.sendSafeModeAgeConfirmationDialogViewedEvent()
    }

    /**
     * Runs for any setting change the manager reports while this ViewModel is registered, whatever
     * started it.
     */
    override fun onAdultContentSettingChanged(
        safeModeStateTransitionType: AdultContentManager.SafeModeStateTransitionType,
        suggestedAction: AdultContentManager.SuggestedAction
    ) {
        launch {
            // Closed in every branch, matching the progress dialog shown by either button handler.
            commonDependencyProvider.provideExtendedUi().closeProgressDialog()
            when (safeModeStateTransitionType) {
                // Transitions that leave safe mode enabled or unspecified, and NoTransition, only
                // close the dialog.
                AdultContentManager.SafeModeStateTransitionType.FromDisabledToEnabled,
                AdultContentManager.SafeModeStateTransitionType.FromUnspecifiedToEnabled,
                AdultContentManager.SafeModeStateTransitionType.FromEnabledToUnspecified,
                AdultContentManager.SafeModeStateTransitionType.FromDisabledToUnspecified,
                AdultContentManager.SafeModeStateTransitionType.NoTransition -> {
                    shootEvent(AdultContentEvents.Dismiss)
                }
                AdultContentManager.SafeModeStateTransitionType.FromUnspecifiedToDisabled,
                AdultContentManager.SafeModeStateTransitionType.FromEnabledToDisabled -> {
                    // For example, bookIdToOpen 42 with no source history opens book card 42 with
                    // SourceInternalHistory.unknown and then dismisses; with a null id it only
                    // dismisses.
                    bookIdToOpen?.let {
                        navigator.openBookCardFragment(
                            it,
                            false,
                            false,
                            false,
                            null,
                            sourceInternalHistory ?: SourceInternalHistory.unknown,
                            true,
                        )
                    }
                    shootEvent(AdultContentEvents.Dismiss)
                }
            }
        }
    }

    fun onAgeConfirmed() {
        commonDependencyProvider.provideExtendedUi().showProgressDialog()
        // The outcome comes back through onAdultContentSettingChanged, not from this call.
        adultContentManager.turnOffSafeMode("dialog")
        safeModeAnalytics.sendAgeConfirmedEvent()
    }

    fun onAgeNotConfirmed() {
        commonDependencyProvider.provideExtendedUi().showProgressDialog()
        adultContentManager.turnOnSafeMode("dialog")
        safeModeAnalytics.sendAgeNotConfirmedEvent()
    }

    override fun onCleared() {
        super.onCleared()
        adultContentManager.removeDelegate(this)
    }

    /**
     * Used as the click handler of the privacy-policy link built by the dialog.
     */
    fun openLink(url: String) {
        navigator.openUrlInOtherApp(url)
    }

    override fun createInitialState(): AdultContentAgeConfirmationDialogState {
        return AdultContentAgeConfirmationDialogState.Default
    }

    companion object {
        /**
         * Keys are shared with the dialog's newInstance; renaming one side stops the arguments
         * from being read.
         */
        const val ARG_BOOK_TO_OPEN = "AdultContentConfirmationDialog.ARG_BOOK_TO_OPEN"
        const val ARG_SOURCE_INTERNAL_HISTORY = "AdultContentConfirmationDialog.ARG_SOURCE_INTERNAL_HISTORY"
    }
}
