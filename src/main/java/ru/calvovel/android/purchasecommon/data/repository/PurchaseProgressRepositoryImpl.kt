/*
 * Keeps an in-memory set of item ids whose purchase is in progress. Every method is synchronized
 * on the instance, so calls from different threads see one consistent set.
 */
package ru.calvovel.android.purchasecommon.data.repository

import ru.calvovel.android.purchasecommon.domain.repository.PurchaseProgressRepository

class PurchaseProgressRepositoryImpl : PurchaseProgressRepository {
    private val itemsInProgress = mutableSetOf<Long>()

    @Synchronized
    override fun addItem(itemId: Long) {
        itemsInProgress.add(itemId)
    }

    @Synchronized
    override fun isItemInProgress(itemId: Long): Boolean = itemsInProgress.contains(itemId)

    @Synchronized
    override fun removeItems(itemIds: List<Long>) {
        itemsInProgress.removeAll(itemIds.toSet())
    }
}
