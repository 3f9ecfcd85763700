package ru.calvovel.android.subscription.ui.adapters.period.info

/**
 * The partner offer a landing info row leads to: none, the store's own offer, or the book-shop
 * partner's offer.
 */
enum class LandingOfferInfoType {
    NONE,
    LITRES,
    CHITAY_GOROD,
}
