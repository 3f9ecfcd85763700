/*
 * Holds one subscription plan's pricing, discount, trial and promo data as a value that can be
 * serialized and parcelled. Derived properties work out its promo state and a single integer
 * price.
 */
package ru.calvovel.android.core.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

/**
 * Both annotations apply to every constructor property, so the nested domain types must also be
 * serializable and parcelable.
 */
@Serializable
@Parcelize
data class LitresSubscriptionPlanDomain(
    val classId: Int,
    val tariffId: Int,
    val currency: String,
    val duration: Int,
    val discount: Float,
    val price: Float,
    val promoPrice: Int?,
    val specialPrice: Float?,
    val bonusMonthCount: Int?,
    val prolongPrice: Float?,
    val isBestPrice: Boolean,
    val monthPrice: Float?,
    val promoCounter: Int?,
    val basePrice: Float,
    val subscriptionDiscountType: String?,
    val subscriptionDiscountValue: Float?,
    val isTrialAvailable: Boolean?,
    val inappName: String?,
    val subscriptionPlanType: SubscriptionPlanTypeDomain,
    val tariffDiscount: Int,
    val isTrialAvailableForThisPlan: Boolean,
    val formattedInAppPrice: String? = null,
    val isGlobalSubscription: Boolean,
    val introductoryPeriod : IntroductoryPeriodDomain?,
    val appliedPromocode: AppliedPromocodeDomain?
) : Parcelable {
    /**
     * False when promoCounter or promoPrice is null. Example: counter 2 with promoPrice 0 gives
     * true.
     */
    val hasPromoPrice: Boolean
        get() = promoCounter?.run { this > 0 && promoPrice?.run { this >= 0 } == true } == true
    /**
     * Uses the same counter check as hasPromoPrice but needs promoPrice exactly 0, so every free
     * offer also has a promo price.
     */
    val isFreePromoOffer: Boolean
        get() = promoCounter?.run { this > 0 && promoPrice?.run { this == 0 } == true } == true

    // Promo price first, then the rounded special price, then the rounded regular price.
    val bestPrice: Int
        get() = promoPrice
                ?: specialPrice?.roundToInt()
                ?: price.roundToInt()
}
