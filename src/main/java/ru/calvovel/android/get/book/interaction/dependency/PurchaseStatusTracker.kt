/*
 * Callback contract for each step of a purchase of an item of a PurchaseItemType: when it starts,
 * when it completes for a user, and when it fails with an Either of Unit or Int.
 */
package ru.calvovel.android.get.book.interaction.dependency

import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either

interface PurchaseStatusTracker {

    fun notifyPurchaseStart(itemId: Long, type: PurchaseItemType)

    fun notifyPurchaseComplete(itemId: Long, userId: Long, type: PurchaseItemType)

    fun notifyPurchaseFailed(itemId: Long, type: PurchaseItemType, cancelEitherError: Either<Unit, Int>)

    companion object {
        const val NO_MESSAGE = -1
    }
}
