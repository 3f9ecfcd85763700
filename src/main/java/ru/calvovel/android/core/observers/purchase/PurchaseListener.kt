package ru.calvovel.android.core.observers.purchase

import ru.calvovel.android.core.models.purchase.PurchaseItemType

/**
 * Listener for purchase lifecycle events; itemId is read together with type to identify the item.
 */
@Deprecated(message = "Мигрируйте на PurchaseNotifyDelegate", replaceWith = ReplaceWith("PurchaseNotifyDelegate"))
interface PurchaseListener {
    fun onPurchaseStart(itemId: Long, type: PurchaseItemType)
    fun onPurchaseComplete(itemId: Long, type: PurchaseItemType)
    fun onPurchaseFailed(itemId: Long, type: PurchaseItemType)

    /**
     * The payment of the item is being checked; listeners that show a checking state override it.
     */
    fun onStartCheckPayment(itemId: Long, type: PurchaseItemType) {}
}
