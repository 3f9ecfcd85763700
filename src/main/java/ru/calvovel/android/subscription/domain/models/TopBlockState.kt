/*
 * Chooses what a top block shows from the current subscription and a plan's price data. A plan is
 * flattened into TopBlockStateData by toTopBlockData, then of picks CongratulationBox or a
 * ButtonItem, most of which carry that data. The checks in of run in fixed priority, so the first
 * matching condition decides.
 */
package ru.calvovel.android.subscription.domain.models

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain

sealed interface TopBlockState {
    sealed interface ButtonItem : TopBlockState {
        object None : ButtonItem

        data class TryFrom(val data: TopBlockStateData) : ButtonItem

        data object TryFree : ButtonItem

        data class BuyLitresSubscription(val data: TopBlockStateData) : ButtonItem

        data class BuyLitresProlongation(val data: TopBlockStateData) : ButtonItem
    }

    data object CongratulationBox : TopBlockState

    data class TopBlockStateData(
        val specialPrice: Int?,
        val promoPrice: Int?,
        val pricePerMonth: Float,
        val month: Int,
        val formattedInAppPrice: String?,
        val isGlobalSubscription: Boolean
    )

    companion object {
        /**
         * The monthly price falls back to the full price when monthPrice is null; specialPrice is
         * converted with toInt.
         */
        fun LitresSubscriptionPlanDomain.toTopBlockData(): TopBlockStateData =
            TopBlockStateData(
                specialPrice = specialPrice?.toInt(),
                promoPrice = promoPrice,
                pricePerMonth = monthPrice ?: price,
                month = duration,
                formattedInAppPrice = formattedInAppPrice,
                isGlobalSubscription = isGlobalSubscription
            )

        fun of(
            currentSubscription: LitresSubscriptionDomain?,
            topBlockStateData: TopBlockStateData,
        ): TopBlockState {
            val isGracePeriodActive = currentSubscription?.isGracePeriodActive == true
            val isSubscriptionActive = currentSubscription?.isActive == true
            // a missing promo and special price counts as no price at all
            val isHasAnyPrice = (topBlockStateData.promoPrice ?: topBlockStateData.specialPrice ?: -1) >= 0
            // Order matters: a grace period beats an active subscription, and both beat any price
            // or global-subscription check.
            return when {
                isGracePeriodActive -> ButtonItem.BuyLitresProlongation(topBlockStateData)
                isSubscriptionActive -> CongratulationBox
                topBlockStateData.isGlobalSubscription -> ButtonItem.BuyLitresSubscription(topBlockStateData)
                isHasAnyPrice ->
                    if ((topBlockStateData.promoPrice ?: topBlockStateData.specialPrice) == 0)
                        ButtonItem.TryFree
                    else ButtonItem.TryFrom(topBlockStateData)
                else -> ButtonItem.BuyLitresSubscription(topBlockStateData)
            }
        }
    }
}
