/*
 * Tracks item ids with a purchase in progress, adding them one at a time and removing them in
 * batches.
 */
package ru.calvovel.android.purchasecommon.domain

interface PurchaseProgressRepository {

    fun isItemInProgress(itemId: Long): Boolean

    fun addItem(itemId: Long)

    fun removeItems(itemIds: List<Long>)

}
