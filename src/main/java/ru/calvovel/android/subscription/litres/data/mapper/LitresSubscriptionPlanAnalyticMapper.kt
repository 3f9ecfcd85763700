/*
 * Maps a domain subscription plan type to the analytics plan type one-to-one, so analytics code
 * does not depend on the domain enum.
 */
package ru.calvovel.android.subscription.litres.data.mapper

import ru.calvovel.android.core.analytics.model.SubscriptionPlanTypeAnalytic
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain

internal fun SubscriptionPlanTypeDomain.getAnalyticRateValue(): SubscriptionPlanTypeAnalytic =
    when (this) {
        SubscriptionPlanTypeDomain.BASE -> SubscriptionPlanTypeAnalytic.BASE
        SubscriptionPlanTypeDomain.EASY_READING -> SubscriptionPlanTypeAnalytic.EASY_READING
        SubscriptionPlanTypeDomain.OPTIMAL -> SubscriptionPlanTypeAnalytic.OPTIMAL
        SubscriptionPlanTypeDomain.MAXIMUM -> SubscriptionPlanTypeAnalytic.MAXIMUM
        SubscriptionPlanTypeDomain.BOOKSHELF -> SubscriptionPlanTypeAnalytic.BOOKSHELF
        SubscriptionPlanTypeDomain.SBER_PRIME_PLUS -> SubscriptionPlanTypeAnalytic.SBER_PRIME_PLUS
    }
