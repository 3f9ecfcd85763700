/*
 * Copies each emitted subscription into the view model's author UI state as a subscribed flag, but
 * only while that state holds author data.
 */
package ru.calvovel.android.author.ui.author

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.account.data.isSubscribed
import ru.calvovel.android.account.domain.AuthorSubscription

internal class SubscriptionCollector(
    private val blurAuthorViewModel: BlurAuthorViewModel
) : FlowCollector<AuthorSubscription?> {
    /**
     * A null subscription sets the flag to false.
     */
    override suspend fun emit(value: AuthorSubscription?) {
        val uiState = blurAuthorViewModel._authorUiState
        if (uiState.value is AuthorUiState.AuthorData) {
            // Rereads the state and retries until compareAndSet succeeds, so a concurrent change
            // to the state is not overwritten.
            do {
                val currentState = uiState.value
                val data = currentState as AuthorUiState.AuthorData
            } while (!uiState.compareAndSet(
                    currentState,
                    data.copy(isSubscribed = value?.isSubscribed() == true)
                ))
        }
    }
}
