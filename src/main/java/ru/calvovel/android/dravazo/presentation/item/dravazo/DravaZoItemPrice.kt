/*
 * Models the price shown for an item as a closed hierarchy of display values: one-time prices,
 * renewable prices and a top-level Free object. Amounts are preformatted strings, while discounts
 * and bonus awards are integers, so these types do no arithmetic. Because the interfaces are
 * sealed, a when over them can be exhaustive without an else branch.
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

import androidx.compose.runtime.Immutable
import ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData

public sealed interface DravaZoItemPrice {

    @Immutable
    public sealed interface OneTimePrice : DravaZoItemPrice {

        /**
         * Loyalty fields default to null, so callers may omit them.
         */
        public data class FullPrice(
            val price: String,
            val priceWithLoyaltyBonuses: String? = null,
            val loyaltyBonusesAward: Int? = null,
        ) : OneTimePrice

        public data class DiscountPrice(
            val fullPrice: String,
            val discountedPrice: String,
            val discountPercent: Int,
            val priceWithLoyaltyBonuses: String? = null,
            val loyaltyBonusesAward: Int? = null,
        ) : OneTimePrice
    }

    @Immutable
    public sealed interface RenewablePrice : DravaZoItemPrice {

        public data class DiscountPrice(
            val fullPrice: String,
            val discountedPrice: String,
            val discountPercent: Int,
            val renewPrice: String,
        ) : RenewablePrice

        /**
         * Unlike the top-level Free, this keeps a renew price and an optional trial duration.
         */
        public data class Free(
            val trialDuration: String?,
            val renewPrice: String,
        ) : RenewablePrice

        public data class MonthlyPrice(
            val price: String,
            val fullPrice: String?,
            val discountPercent: Int?,
            val subscriptionPlanPromocodeData: SubscriptionPlanPromocodeData?,
        ) : RenewablePrice

        public data class AnnuallyPrice(
            val price: String,
            val fullPrice: String,
            val discountPercent: Int,
            val isTrial: Boolean,
            val subscriptionPlanPromocodeData: SubscriptionPlanPromocodeData?,
        ) : RenewablePrice

        /**
         * Holds both plans at once; isMonthlySelected picks the active one, and each plan has its
         * own trial flag and promocode data.
         */
        public data class BothPrice(
            val monthlyPrice: String,
            val annuallyMonthPrice: String,
            val annuallyRenewPrice: String,
            val monthlyDiscountPercent: Int,
            val annuallyDiscountPercent: Int,
            val isMonthlyTrial: Boolean,
            val isAnnualTrial: Boolean,
            val isMonthlySelected: Boolean,
            val monthlySubscriptionPlanPromocodeData: SubscriptionPlanPromocodeData?,
            val annuallySubscriptionPlanPromocodeData: SubscriptionPlanPromocodeData?,
        ) : RenewablePrice

        public data class FakeDoorDailyPrice(
            val dailyPrice: String,
            val fullPrice: String?,
        ) : RenewablePrice
    }

    /**
     * As a data object it is a single instance, compared by identity.
     */
    public data object Free : DravaZoItemPrice
}
