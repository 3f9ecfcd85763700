/*
 * Merges each emitted author subscription into the author screen state by recomputing only the
 * isSubscribed flag from the new value.
 */
package ru.calvovel.android.author.ui.author

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.account.domain.AuthorSubscription

class AuthorSubscriptionCollector(
    val model: BlurAuthorViewModel,
) : FlowCollector<AuthorSubscription> {
    override suspend fun emit(value: AuthorSubscription) {
        // Emissions are dropped while the state is anything other than AuthorData, and the cast
        // inside update depends on this check.
        if (model.authorUiState.value is AuthorUiState.AuthorData) {
            model._authorUiState.update {
                (it as AuthorUiState.AuthorData).copy(isSubscribed = isSubscribed(value))
            }
        }
    }
}
