/*
 * The three subscription outcomes the author block view model emits, each mapped to a snackbar
 * message.
 */
package ru.calvovel.android.shared.homepage.ui.holders.authors

sealed interface AuthorBlockEvent {
    data object SubscriptionSucceeded : AuthorBlockEvent

    data object SubscriptionFailedNoConnection: AuthorBlockEvent

    data object SubscriptionFailed: AuthorBlockEvent
}
