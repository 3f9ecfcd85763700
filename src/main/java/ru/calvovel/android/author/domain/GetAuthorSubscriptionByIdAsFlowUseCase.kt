/*
 * Exposes the repository's flow for the author subscription with the given id, passing its null
 * emissions through unchanged.
 */
package ru.calvovel.android.author.domain

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.account.domain.AuthorSubscription
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository

class GetAuthorSubscriptionByIdAsFlowUseCase(
    private val authorSubscriptionsRepository: AuthorSubscriptionsRepository,
) {

    operator fun invoke(id: String): Flow<AuthorSubscription?> = authorSubscriptionsRepository.getAuthorSubscriptionByIdAsFlow(id)
}
