/*
 * Lists the one-off subscription outcomes the view model sends to the screen, each shown as its
 * own snackbar.
 */
package ru.calvovel.android.sequence.ui.sequence

public sealed interface SequenceUiEvent {
    public data object SubscriptionSuccessSnackbar : SequenceUiEvent

    public data object SubscriptionInternetUnavailableSnackbar : SequenceUiEvent

    public data object SubscriptionUnknownErrorSnackbar : SequenceUiEvent
}
