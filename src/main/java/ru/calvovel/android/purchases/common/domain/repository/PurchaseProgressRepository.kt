/*
 * Contract for a store of item ids marked as in progress, checked one id at a time.
 */
package ru.calvovel.android.purchases.common.domain.repository

interface PurchaseProgressRepository {
    fun addItem(itemId: Long)
    fun removeItems(itemIds: List<Long>)
    fun isItemInProgress(itemId: Long): Boolean
}
