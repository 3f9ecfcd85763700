package ru.calvovel.android.subscription.congratulation

/**
 * What was bought, for the congratulation screen: it picks the screen's title and renewal text.
 */
enum class PurchaseCongratulationType {
    SUBSCRIPTION,
    BELVEREX,
}
