package ru.calvovel.android.analytics.consts

object PurchaseConst {
    /**
     * BELVEREX_APPSFLYER_PURCHASE uses a separate "af_" value for the same kind of purchase.
     */
    const val BELVEREX_PURCHASE: String = "litres_belverex"
    const val SUBSCRIPTION_PURCHASE = "subscription_success"
    const val FIRST_PURCHASE = "first_purchase"
    const val BELVEREX_APPSFLYER_PURCHASE = "af_belverex"
}
