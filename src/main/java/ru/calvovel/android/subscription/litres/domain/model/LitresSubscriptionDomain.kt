package ru.calvovel.android.subscription.litres.domain.model

import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.subscription.core.domain.model.CumulativeDiscountDomain

/**
 * Serializable with kotlinx.serialization. Only isActive and isTrialAvailable are non-nullable.
 * The parameters id, rebillId, prolongCurrency and prolongDuration default to null, so callers may
 * omit them, while every other parameter, nullable or not, must be passed.
 */
@Serializable
data class LitresSubscriptionDomain(
    val id: Int? = null,
    val isActive: Boolean,
    val purchaseOrigin: SubscriptionPurchaseOriginDomain?,
    val startDate: String?,
    val validTill: String?,
    val rebillId: String? = null,
    val classId: Int?,
    val tariffId: Int?,
    val prolongClassId: Int?,
    val isTrialPeriod: Boolean?,
    val isTrialAvailable: Boolean,
    val isGracePeriodActive : Boolean?,
    val prolongPrice: Float?,
    val prolongCurrency: String? = null,
    val prolongDuration: Int? = null,
    val autoRenewStatus: Int?,
    val cumulativeDiscount: List<CumulativeDiscountDomain>?,
    val subscriptionPlanType: SubscriptionPlanTypeDomain?,
    val freeBookTokensLeft: Int?,
    val freeBookMaxPrice: Float?,
    val nextFreeBookDate: String?,
    val prolongTariffId: Int?,
    val changeSubscriptionPlanStatus: ChangeSubscriptionPlanStatusDomain?,
    val renewPlanType: SubscriptionPlanTypeDomain?,
    val duration: SubscriptionDurationDomain?,
    val inAppName: String?,
) {
    /**
     * True only when autoRenewStatus is exactly 1. Null, 0 or any other code gives false; for
     * example, autoRenewStatus = 2 returns false.
     */
    fun isAutoRenewalEnabled() = autoRenewStatus == 1

    companion object {
        /**
         * Compile-time Float constant reachable as LitresSubscriptionDomain.PROMO_PRICE without an
         * instance; nothing in this class reads it.
         */
        const val PROMO_PRICE = 1.0f
    }
}
