/*
 * Holds one subscription's state as a serializable record, mostly nullable fields, and derives
 * whether auto-renewal is on from its raw status code.
 */
package ru.calvovel.android.subscription.litres.domain.model

import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import kotlinx.serialization.Serializable

/**
 * Properties without a default, even nullable ones, must appear in decoded input unless the format
 * is configured otherwise.
 */
@Serializable
data class LitresSubscriptionFoundation(
    val id: Int,
    val isActive: Boolean?,
    val purchaseOrigin: Int?,
    val startDate: String?,
    val validTill: String?,
    val gracePeriodStart: String? = null,
    val rebillId: String? = null,
    val paymentSystemId: Int? = null,
    val subscriptionTypeId: Int? = null,
    val trialOff: Boolean? = null,
    val price: Float? = null,
    val host: String? = null,
    val actionAt: String? = null,
    val durationInMonth: Int? = null,
    val paidMonths: Int? = null,
    val prolongationStatus: String? = null,
    val classId: Int?,
    val prolongClassId: Int?,
    val campaignId: Int? = null,
    val isTrialPeriod: Boolean?,
    val isTrialAvailable: Boolean,
    val isGracePeriodActive: Boolean?,
    val prolongPrice: Float?,
    val prolongCurrency: String? = null,
    val prolongDuration: Int? = null,
    val autoRenewStatus: Int?,
    val cumulativeDiscount: List<CumulativeDiscount>?,
    val subscriptionPlanType: SubscriptionPlanTypeDomain?
) {

    /**
     * Has no backing field, so it is not serialized; autoRenewStatus 1 gives true, while 0, any
     * other value or null gives false.
     */
    val isAutoRenewalEnabled
        get() = autoRenewStatus == 1

}
