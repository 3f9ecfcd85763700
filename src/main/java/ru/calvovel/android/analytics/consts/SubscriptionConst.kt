/*
 * Groups the string labels used for subscription-related analytics events, plus a subscription
 * price held as a Float.
 */
package ru.calvovel.android.analytics.consts

object SubscriptionConst {
    const val belverexBuyClick = "buy"
    const val belverexSkipClick = "skip"
    const val belverexItemProfileClick = "profile menu item"
    const val belverexMainBannerClick = "main banner"
    const val belverexListBannerClick = "list banner"
    const val belverexTakeByBelverex = "take book by belverex"
    const val belverexProlong = "prolong"
    const val belverexCancelProlong = "cancel prolong"
    /**
     * Shares its value with belverexTakeByBelverex, so analytics cannot tell these two events
     * apart.
     */
    const val belverexBookCardByBelverex = "take book by belverex"
    const val belverexChooseCollectionBook = "choose collection books"
    const val belverexChooseOneBook = "choose one book"
    const val belverexBookCardDetails = "book card details"

    /**
     * Stored as a Float rather than an integer, so arithmetic on it gives Float results; no
     * currency is set here.
     */
    const val subscriptionPrice = 299f
}
