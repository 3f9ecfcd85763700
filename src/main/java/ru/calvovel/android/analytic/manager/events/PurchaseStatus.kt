package ru.calvovel.android.analytic.manager.events

/** How a purchase ended, as the purchase events name it. */
enum class PurchaseStatus(val status: String) {
    PURCHASE_SUCCESS("purchase_success"),
    PURCHASE_FAIL("purchase_fail"),
}
