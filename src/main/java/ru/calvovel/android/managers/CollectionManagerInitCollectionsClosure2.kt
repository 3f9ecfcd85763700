/*
 * Suspending task that replaces the manager's collection list with every row the book-collections
 * DAO returns, assigning it while holding the mutex.
 */
package ru.calvovel.android.managers

import java.sql.SQLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class CollectionManagerInitCollectionsClosure2(
    private val manager: CollectionManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            manager.mutex.withLock {
                manager.collections = manager.databaseHelper.bookCollectionsDao.queryForAll()
            }
        } catch (e: SQLException) {
            manager.logger.e(e, "Не смогли загрузить коллекции")
        }
    }
}
