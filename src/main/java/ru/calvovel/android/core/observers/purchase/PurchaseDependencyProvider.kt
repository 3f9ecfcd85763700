/*
 * Declares purchase actions keyed by hub id, plus a gift-eligibility check and a direct purchase
 * of a book.
 */
package ru.calvovel.android.core.observers.purchase

import ru.calvovel.android.core.models.BookMainInfo

interface PurchaseDependencyProvider {
    fun getTalleZa(hubId: Long)
    fun getTalleZa(hubId: Long, linkedTts: Long, subscriptionId: Long)
    fun getAsSubscriptionBook(hubId: Long)
    fun canGetAsGift(book: BookMainInfo): Boolean
    fun purchaseTheBook(book: BookMainInfo)
}
