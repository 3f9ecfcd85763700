package ru.calvovel.android.core.models

/**
 * A subscription campaign, by the campaign id that its purchases are sent with (the ids of
 * PurchaseInappRequest.LITRES_BELVEREX_SUB_CAMPAIGN and LITRES_SUB_CAMPAIGN).
 */
enum class Campaign(val id: Long) {
    Belverex(11L),
    LitresSubscription(14L)
}
