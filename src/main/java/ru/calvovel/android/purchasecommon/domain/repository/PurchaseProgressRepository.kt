/*
 * Records, queries and clears the ids of items whose purchase is in progress.
 */
package ru.calvovel.android.purchasecommon.domain.repository

interface PurchaseProgressRepository {
    fun addItem(itemId:Long)
    fun isItemInProgress(itemId: Long):Boolean
    fun removeItems(itemIds: List<Long>)
}
