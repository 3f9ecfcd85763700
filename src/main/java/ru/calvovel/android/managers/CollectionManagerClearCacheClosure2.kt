/*
 * Suspending task that wipes the persisted BookCollection table through the shared DatabaseHelper
 * singleton, leaving the in-memory list alone.
 */
package ru.calvovel.android.managers

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.BookCollection

internal class CollectionManagerClearCacheClosure2(
    private val manager: CollectionManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This uses getInstance(), not manager.databaseHelper.
        DatabaseHelper.getInstance().clearTable(BookCollection::class.java)
    }
}
