/*
 * Purchase row of type DETAIL_OFFER that also holds the user's bonus and account values, TTS
 * visibility, optional BelverexInfo and a BuyType. The parent's TTS slot is always false.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.ui.bookcard.book.BelverexInfo

/**
 * basePrice comes before price here, but the parent receives price first, so positional callers
 * must follow this order.
 */
class DetailOfferBookItem(
    basePrice: Float,
    price: Float,
    needAsterisk: Boolean,
    val userBonusValue: Float,
    val userAccountValue: Float,
    isAudio: Boolean,
    val shouldShowTts: Boolean,
    val belverex: BelverexInfo?,
    val buyType: BuyType,
    inPurchase: Boolean,
) : PurchaseBookItem(
    price,
    basePrice,
    needAsterisk,
    false,
    isAudio,
    inPurchase,
    BookItemType.DETAIL_OFFER
) {

    enum class BuyType { Default, SoonInMarket, Draft }

    companion object {
        /**
         * Preorder is checked first, so a book that can be preordered and is also a draft maps to
         * SoonInMarket. A book that matches neither check gets Default.
         */
        fun buyType(book: BookMainInfo): BuyType = when {
            book.canPreorder() -> BuyType.SoonInMarket
            book.isDraft -> BuyType.Draft
            else -> BuyType.Default
        }
    }
}
