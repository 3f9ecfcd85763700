/*
 * Purchase row of type BUY_DRAFT_SUBSCRIPTION that has no isTts parameter and always passes false
 * in that slot, while isAudio and inPurchase are forwarded unchanged.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class BuyDraftSubscriptionBookItem(isAudio: Boolean,
                                   price: Float,
                                   basePrice: Float,
                                   needAsterisk: Boolean,
                                   inPurchase: Boolean = false) : PurchaseBookItem(
    price,
    basePrice,
    needAsterisk,
    false,
    isAudio,
    inPurchase,
    BookItemType.BUY_DRAFT_SUBSCRIPTION
)
