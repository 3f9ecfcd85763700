/*
 * Keeps, in memory, the ids of items whose purchase is in progress; all three methods are
 * synchronized on the instance, so callers on different threads see one consistent set.
 */
package ru.calvovel.android.purchases.common.data.repository

import ru.calvovel.android.purchases.common.domain.repository.PurchaseProgressRepository

class PurchaseProgressRepositoryImpl : PurchaseProgressRepository {
    private val itemsInProgress = mutableSetOf<Long>()

    @Synchronized
    override fun addItem(itemId: Long) {
        itemsInProgress.add(itemId)
    }

    @Synchronized
    override fun isItemInProgress(itemId: Long): Boolean {
        return itemsInProgress.contains(itemId)
    }

    @Synchronized
    override fun removeItems(itemIds: List<Long>) {
        // Duplicate ids in the list collapse in toSet, and ids not in the set are ignored.
        itemsInProgress.removeAll(itemIds.toSet())
    }
}
