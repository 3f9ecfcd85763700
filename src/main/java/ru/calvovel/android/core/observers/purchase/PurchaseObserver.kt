/*
 * Broadcasts purchase start, completion and failure for an item id and a PurchaseItemType to
 * PurchaseListener instances through BaseObserver's doOnEachListener. No method here raises
 * onStartCheckPayment, so listeners get that callback only if other code calls it.
 */
package ru.calvovel.android.core.observers.purchase

import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.observers.BaseObserver

@Deprecated(message = "Мигрируйте на PurchaseNotifyDelegatesHolder", replaceWith = ReplaceWith("PurchaseNotifyDelegatesHolder"))
object PurchaseObserver : BaseObserver<PurchaseListener>() {

    fun notifyPurchaseStart(itemId: Long, type: PurchaseItemType) {
        doOnEachListener { it.onPurchaseStart(itemId, type) }
    }

    fun notifyPurchaseComplete(itemId: Long, type: PurchaseItemType) {
        doOnEachListener { it.onPurchaseComplete(itemId, type) }
    }

    fun notifyPurchaseFailed(itemId: Long, type: PurchaseItemType) {
        doOnEachListener { it.onPurchaseFailed(itemId, type) }
    }
}
