package ru.calvovel.android.shared.fourthbook.domain.model

/**
 * The state of the fourth-book-as-gift offer: inactive, some books bought, or the gift available.
 */
enum class FourthBookOfferStatus {
    INACTIVE,
    BOUGHT_BOOKS,
    GIFT_AVAILABLE,
}
