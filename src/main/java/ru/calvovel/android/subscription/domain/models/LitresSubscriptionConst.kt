/*
 * Holds the subscription SKU and the campaign class ids, and maps a class id to a month count.
 */
package ru.calvovel.android.subscription.domain.models

import ru.calvovel.android.core.models.subscription.MonthCount

object LitresSubscriptionConst {
    const val LITRES_SUBSCRIPTION_SKU = "lt_sub_rub_054900"
    const val LITRES_TRIAL_SUBSCRIPTION_CAMPAIGN_CLASS = 1
    const val LITRES_FULL_SUBSCRIPTION_CAMPAIGN_CLASS = 2
}

fun litresSubscriptionClassIdToMonthCount(classId: Int): Int {
    // Both branches return MonthCount.ONE.count, so any classId (trial, full or unknown) maps to
    // the same value.
    return when (classId) {
        LitresSubscriptionConst.LITRES_FULL_SUBSCRIPTION_CAMPAIGN_CLASS -> MonthCount.ONE.count
        else -> MonthCount.ONE.count
    }
}
