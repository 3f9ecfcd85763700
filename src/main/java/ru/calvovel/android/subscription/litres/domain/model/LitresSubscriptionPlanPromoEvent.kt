/*
 * A promotion attached to a plan, with its dates kept as unparsed strings.
 */
package ru.calvovel.android.subscription.litres.domain.model

data class LitresSubscriptionPlanPromoEvent(
    val name: String,
    val startDate: String,
    val validTill: String,
)
