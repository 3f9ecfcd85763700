/*
 * Tracks, in memory, the ids of items whose purchase is under way. Every method synchronizes on
 * the instance, so adds, checks and batch removals never interleave across threads.
 */
package ru.calvovel.android.purchasecommon.data

import ru.calvovel.android.purchasecommon.domain.PurchaseProgressRepository

class PurchaseProgressRepositoryImpl : PurchaseProgressRepository {

    private val itemsInProgress = mutableSetOf<Long>()

    @Synchronized
    override fun addItem(itemId: Long) {
        itemsInProgress.add(itemId)
    }

    @Synchronized
    override fun isItemInProgress(itemId: Long): Boolean = itemId in itemsInProgress

    @Synchronized
    override fun removeItems(itemIds: List<Long>) {
        // Ids that are not in the set are ignored.
        itemsInProgress.removeAll(itemIds.toSet())
    }
}
