/*
 * Purchase events sent as GlobalEvent values; the base class holds the item id and type for all
 * three stages.
 */
package ru.calvovel.android.tiles.delegate

import ru.calvovel.android.core.models.purchase.PurchaseItemType

sealed class PurchaseObserverEvent(
    val itemId: Long,
    val type: PurchaseItemType
) : GlobalEvent {
    /**
     * These are plain classes, so two events with equal fields don't compare equal.
     */
    class OnPurchaseStart(itemId: Long, type: PurchaseItemType) : PurchaseObserverEvent(itemId, type)
    class OnPurchaseComplete(itemId: Long, type: PurchaseItemType) : PurchaseObserverEvent(itemId, type)
    class OnPurchaseFailed(itemId: Long, type: PurchaseItemType) : PurchaseObserverEvent(itemId, type)
}
