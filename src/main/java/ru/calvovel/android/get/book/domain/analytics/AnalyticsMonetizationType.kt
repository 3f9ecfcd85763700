package ru.calvovel.android.get.book.domain.analytics

import ru.calvovel.android.core.analytics.model.SubscriptionPlanTypeAnalytic

/**
 * How a book taken by token was paid for, as reported with the take-book events; rate is the
 * subscription plan where there is one.
 */
enum class AnalyticsMonetizationType(
    val monetizationType: String,
    val rate: SubscriptionPlanTypeAnalytic?,
) {
    BELVEREX("belverex", null),
    BOOKSHELF_PLAN("subscription", SubscriptionPlanTypeAnalytic.BOOKSHELF),
}
