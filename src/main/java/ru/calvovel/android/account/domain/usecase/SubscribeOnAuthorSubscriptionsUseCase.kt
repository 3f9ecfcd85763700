/*
 * Turns a list of author ids into one stream of subscription changes. Each id gets its own
 * repository flow, keyed by the id as a string, and all of them are merged so a change for any
 * author arrives as soon as it happens.
 */
package ru.calvovel.android.account.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import ru.calvovel.android.account.data.isSubscribed
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository

class SubscribeOnAuthorSubscriptionsUseCase(
    private val authorSubscriptionsRepository: AuthorSubscriptionsRepository
) {
    operator fun invoke(authorIds: List<Int>): Flow<AuthorSubscriptionChange> =
        authorIds.map { id ->
            authorSubscriptionsRepository.getAuthorSubscriptionByIdAsFlow(id = id.toString())
                .map { AuthorSubscriptionChange(id, it != null && it.isSubscribed()) }
                .distinctUntilChanged()
        }.merge()
}
