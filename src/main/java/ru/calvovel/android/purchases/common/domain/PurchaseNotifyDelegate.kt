/*
 * Callback contract for the three stages of a purchase: start, completion and failure, each keyed
 * by item id and PurchaseItemType.
 */
package ru.calvovel.android.purchases.common.domain

import ru.calvovel.android.core.models.purchase.PurchaseItemType

interface PurchaseNotifyDelegate {
    fun onPurchaseStart(itemId: Long, type: PurchaseItemType)

    fun onPurchaseComplete(itemId: Long, type: PurchaseItemType)

    fun onPurchaseFail(itemId: Long, type: PurchaseItemType)
}
