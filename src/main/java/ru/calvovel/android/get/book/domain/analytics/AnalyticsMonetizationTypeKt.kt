/*
 * Converts an AnalyticsMonetizationType into an event parameter map that always holds
 * "monetization_type" and adds "rate" only when a rate is set.
 */
package ru.calvovel.android.get.book.domain.analytics

import kotlin.collections.mutableMapOf
import ru.calvovel.android.core.analytics.model.SubscriptionPlanTypeAnalytic

fun AnalyticsMonetizationType.asParams(): Map<String, Any> {
    val result: MutableMap<String, Any> = mutableMapOf(
        "monetization_type" to monetizationType
    )

    rate?.let { rate: SubscriptionPlanTypeAnalytic ->
        result.put("rate", rate.paramName)
    }

    return result
}
