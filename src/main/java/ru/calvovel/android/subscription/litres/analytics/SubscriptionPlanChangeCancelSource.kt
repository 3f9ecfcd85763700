package ru.calvovel.android.subscription.litres.analytics

/**
 * Where a pending plan change was cancelled; analyticName is sent as "source_internal".
 */
enum class SubscriptionPlanChangeCancelSource(val analyticName: String) {
    PROFILE("profile"),
    MODAL("modal"),
}
