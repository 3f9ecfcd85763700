/*
 * Looks up an author subscription row by id through the DAO and maps it to the domain
 * AuthorSubscription model, returning null when no row matches.
 */
package ru.calvovel.android.data

import ru.calvovel.android.core.db.room.authorsubscription.AuthorSubscriptionDao
import ru.calvovel.android.domain.AuthorSubscriptionRepository
import ru.calvovel.android.models.AuthorSubscription

class AuthorSubscriptionRepositoryImpl(
    private val authorSubscriptionDao: AuthorSubscriptionDao
) : AuthorSubscriptionRepository {

    override suspend fun getAuthorSubscriptionById(id: String): AuthorSubscription? =
        authorSubscriptionDao.getById(id)?.run {
            AuthorSubscription(
                authorId,
                authorName,
                subscriptionType.name
            )
        }
}
