/*
 * Declares storage for author subscriptions. Reads return AuthorSubscription, either as a Flow or
 * once, while the network fetch and the save both use AuthorSubscriptionDto lists, so a fetched
 * list has the type the save takes.
 */
package ru.calvovel.android.account.domain

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.author.authorsubscription.AuthorSubscriptionDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface AuthorSubscriptionsRepository {

    fun getAllAuthorSubscriptionsAsFlow(): Flow<List<AuthorSubscription>>

    /**
     * A null emission means that no subscription has this id.
     */
    fun getAuthorSubscriptionByIdAsFlow(id: String): Flow<AuthorSubscription?>

    suspend fun getAuthorSubscriptionById(id: String) : AuthorSubscription?

    suspend fun getAllAuthorSubscriptionsFromNetwork() : Either<NetworkFailure, List<AuthorSubscriptionDto>>

    suspend fun saveAllAuthorSubscriptions(authors : List<AuthorSubscriptionDto>)

    suspend fun clearAuthorSubscriptions()

    /**
     * AuthorSubscriptionStatus carries a Long id, while the lookups above take String ids.
     */
    suspend fun updateAuthorSubscriptionStatuses(statuses : List<AuthorSubscriptionStatus>)
}
