/*
 * Carries one offer's campaign, class and discount, which is given either as a nullable percent or
 * as a nullable amount.
 */
package ru.calvovel.android.coupons.domain

import ru.calvovel.android.core.models.Campaign

data class OfferDiscountDomain(
    val campaignId: Int,
    val classId: Int,
    val isOnlyWhenPaying: Boolean,
    val discountPercent: Float?,
    val discountAmount: Float?,
) {
    /**
     * Member extension, so callers need an OfferDiscountDomain in scope as dispatch receiver;
     * widens campaignId to Long before comparing.
     */
    fun OfferDiscountDomain.isLitresSubscriptionDiscount(): Boolean =
        this.campaignId.toLong() == Campaign.LitresSubscription.id
}
