/*
 * Declares a suspending lookup of one author subscription by id, with a nullable result.
 */
package ru.calvovel.android.domain

import ru.calvovel.android.models.AuthorSubscription

interface AuthorSubscriptionRepository {

    suspend fun getAuthorSubscriptionById(id: String): AuthorSubscription?
}
