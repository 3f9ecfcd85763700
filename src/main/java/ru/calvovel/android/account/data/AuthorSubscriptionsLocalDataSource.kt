/*
 * Wraps the author-subscription DAO, offering flows of all stored subscriptions or of one by
 * String id, a one-shot lookup, and writes that replace, trim or clear the stored set.
 */
package ru.calvovel.android.account.data

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.db.room.authorsubscription.AuthorSubscriptionDao
import ru.calvovel.android.core.models.room.AuthorSubscriptionEntity

class AuthorSubscriptionsLocalDataSource internal constructor(
    authorSubscriptionDao: AuthorSubscriptionDao
) {

    private val dao = authorSubscriptionDao

    fun getSubscribedAuthorsAsFlow(): Flow<List<AuthorSubscriptionEntity>> =
        dao.getAllAsFLow()

    fun getAuthorSubscriptionByIdAsFlow(
        id: String
    ): Flow<AuthorSubscriptionEntity?> =
        dao.getByIdAsFlow(id)

    suspend fun getAuthorSubscriptionById(id: String) =
        dao.getById(id)

    suspend fun saveSubscribedAuthors(
        entities: List<AuthorSubscriptionEntity>
    ) {
        // Deleting before inserting makes the list the full stored set, so authors absent from it
        // disappear, and saving an empty list empties the table.
        dao.deleteAll()
        dao.insertAll(entities)
    }

    suspend fun deleteSubscribedAuthorsByIds(
        ids: List<Long>
    ) {
        // An empty list returns without calling the DAO at all.
        if (ids.isNotEmpty()) {
            dao.deleteByIds(ids)
        }
    }

    suspend fun clear() {
        dao.deleteAll()
    }
}
