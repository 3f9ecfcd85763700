package ru.calvovel.android.subscription.litres.domain.usecase

/**
 * The book card upsell A/B test group a caller asks about; [num] is the group number the test
 * status reports. [Any] accepts every group, so its number is never compared.
 */
enum class SubscriptionUpsellTestGroup(val num: Int) {
    Any(-1),
}
