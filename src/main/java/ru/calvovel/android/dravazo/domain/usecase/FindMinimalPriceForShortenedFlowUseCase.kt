/*
 * Computes the lowest price to show for a list of subscription plans. The result is 0 for an empty
 * list, or when some trial plan has no promocode. Otherwise, plans with a promocode contribute
 * their special price, falling back to their regular price when no special price is set.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain

class FindMinimalPriceForShortenedFlowUseCase {

    operator fun invoke(shortenedOfferListPlans: List<LitresSubscriptionPlanDomain>): Float {
        return when {
            shortenedOfferListPlans.isEmpty() -> {
                0f
            }

            shortenedOfferListPlans.any {
                it.isTrialAvailable == true
            } -> {
                // A trial plan without a promocode makes the minimal price zero
                val hasTrialsWithoutPromo = shortenedOfferListPlans
                    .filter { it.isTrialAvailable == true }
                    .any { it.appliedPromocode == null }

                if (hasTrialsWithoutPromo) {
                    0f
                } else {
                    // This branch is reached only when every trial plan has a promocode, so at
                    // least one plan survives the filter and minOf does not throw. Regular prices
                    // of plans without a promocode are not compared here.
                    shortenedOfferListPlans
                        .mapNotNull { data ->
                            if (data.appliedPromocode != null) {
                                data
                            } else {
                                null
                            }
                        }
                        .minOf { data ->  data.specialPrice ?: data.price }
                }
            }

            shortenedOfferListPlans.any {
                it.appliedPromocode!= null
            } -> {
                val minSpecialPrice = shortenedOfferListPlans
                    .mapNotNull { data ->
                        if (data.appliedPromocode != null) {
                            data
                        } else {
                            null
                        }
                    }
                    .minOf { data ->  data.specialPrice ?: data.price }
                // Unlike the trial branch, the regular prices of all plans compete too. Example:
                // plans at 300 and 500, the second with a promo special price of 200, give
                // min(200, 300) = 200.
                val minRegularPrice = shortenedOfferListPlans.minOf { it.price }
                minOf(minSpecialPrice, minRegularPrice)
            }
            else -> {
                shortenedOfferListPlans.minOf { it.price }
            }
        }
    }
}
