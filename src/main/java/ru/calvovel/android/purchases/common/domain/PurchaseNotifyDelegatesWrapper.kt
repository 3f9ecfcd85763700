/*
 * Keeps a DelegatesHolder of PurchaseNotifyDelegate listeners and registers an internal delegate
 * when the wrapper is constructed. That internal delegate relays start, complete and fail events
 * to PurchaseObserver. Callers then add or remove their own delegates through the two methods, and
 * the holder stays public for other code to reach.
 */
package ru.calvovel.android.purchases.common.domain

import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.observers.purchase.PurchaseObserver

class PurchaseNotifyDelegatesWrapper {
    val delegates = DelegatesHolder<PurchaseNotifyDelegate>()

    // Forwards purchase events to the global PurchaseObserver
    private val purchaseObserver = object : PurchaseNotifyDelegate {
        private val observer = PurchaseObserver
        override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {
            observer.notifyPurchaseStart(itemId, type)
        }

        override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
            observer.notifyPurchaseComplete(itemId, type)
        }

        override fun onPurchaseFail(itemId: Long, type: PurchaseItemType) {
            observer.notifyPurchaseFailed(itemId, type)
        }
    }

    /**
     * Kotlin runs initializers in the order they are written, so delegates and purchaseObserver
     * are already set here; moving this block above them would pass an uninitialized value.
     */
    init {
        addDelegate(purchaseObserver)
    }

    fun addDelegate(delegate: PurchaseNotifyDelegate) {
        delegates.add(delegate)
    }

    fun removeDelegate(delegate: PurchaseNotifyDelegate) {
        delegates.remove(delegate)
    }
}
