/*
 * Callback contract for the start, failure and completion of a purchase, identified by item id and
 * PurchaseItemType.
 */
package ru.calvovel.android.purchasecommon.domain

import ru.calvovel.android.core.models.purchase.PurchaseItemType

interface PurchaseNotifyDelegate {
    fun onPurchaseStart(itemId: Long, type: PurchaseItemType)
    fun onPurchaseFail(itemId: Long, type: PurchaseItemType)
    fun onPurchaseComplete(itemId: Long, type: PurchaseItemType)
}
