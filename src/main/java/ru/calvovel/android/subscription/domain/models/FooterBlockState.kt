/*
 * Maps one subscription plan to exactly one footer variant, which carries the numbers the footer
 * needs. The variant is picked by the plan's discount type from PriceDetailDiscountType.of, then
 * by bonus months, then by a derived trial flag. Every variant shares monthsCount and
 * nextMonthPrice. Discount variants add a percentage, Price variants add a best price, and
 * FreeMonths variants also add the bonus month count.
 */
package ru.calvovel.android.subscription.domain.models

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain

sealed interface FooterBlockState {

    /**
     * Filled from plan.duration in every branch of of.
     */
    val monthsCount: Int
    /**
     * Filled from prolongPrice when it is non-null, otherwise from price, then converted with
     * toInt. For example, a null prolongPrice and a price of 299 give 299.
     */
    val nextMonthPrice: Int

    /**
     * Used when the discount type is None. Of these two, only TrialOff also carries bestPrice.
     */
    sealed interface CouponOff : FooterBlockState {
        data class TrialOn(
            override val nextMonthPrice: Int,
            override val monthsCount: Int,
        ) : CouponOff

        data class TrialOff(
            override val nextMonthPrice: Int,
            override val monthsCount: Int,
            val bestPrice: Int,
        ) : CouponOff
    }

    sealed interface CouponOn : FooterBlockState {
        /**
         * Discount variants take percentage from plan.tariffDiscount.
         */
        sealed interface Discount : FooterBlockState {
            val percentage: Int

            data class TrialOn(
                override val nextMonthPrice: Int,
                override val monthsCount: Int,
                override val percentage: Int,
            ) : Discount

            data class TrialOff(
                override val nextMonthPrice: Int,
                override val monthsCount: Int,
                override val percentage: Int,
            ) : Discount

            /**
             * Chosen whenever the bonus month count is above zero, whatever the trial flag says.
             */
            data class FreeMonths(
                override val nextMonthPrice: Int,
                override val monthsCount: Int,
                override val percentage: Int,
                val freeMonthsCount: Int,
            ) : Discount
        }

        /**
         * Price variants take bestPrice from plan.bestPrice.
         */
        sealed interface Price : FooterBlockState {
            val bestPrice: Int

            data class TrialOn(
                override val nextMonthPrice: Int,
                override val monthsCount: Int,
                override val bestPrice: Int,
            ) : Price

            data class TrialOff(
                override val nextMonthPrice: Int,
                override val monthsCount: Int,
                override val bestPrice: Int,
            ) : Price

            data class FreeMonths(
                override val nextMonthPrice: Int,
                override val monthsCount: Int,
                override val bestPrice: Int,
                val freeMonthsCount: Int,
            ) : Price
        }
    }

    companion object {

        fun of(
            plan: LitresSubscriptionPlanDomain,
        ): FooterBlockState {
            // Trial counts as on when isTrialAvailable is exactly true, with null treated as
            // false, or when promoPrice or specialPrice is non-null. For example, isTrialAvailable
            // null with a promoPrice set still gives a TrialOn variant.
            val isTrialOn = plan.isTrialAvailable == true
                    || plan.promoPrice != null
                    || plan.specialPrice != null
            val subscriptionDiscountType = PriceDetailDiscountType
                .of(plan.subscriptionDiscountType)

            return when (subscriptionDiscountType) {

                PriceDetailDiscountType.Coupon.Discount -> {
                    // A null bonus month count becomes 0, so FreeMonths is skipped. A negative
                    // count falls through the same way.
                    val freeMonths = plan.bonusMonthCount ?: 0
                    val nextMonthPrice = (plan.prolongPrice ?: plan.price).toInt()

                    when {
                        // Free months are checked before the trial flag, so a plan with both bonus
                        // months and a trial yields FreeMonths rather than TrialOn.
                        freeMonths > 0 -> CouponOn.Discount.FreeMonths(
                            nextMonthPrice = nextMonthPrice,
                            monthsCount = plan.duration,
                            percentage = plan.tariffDiscount,
                            freeMonthsCount = freeMonths,
                        )
                        isTrialOn -> CouponOn.Discount.TrialOn(
                            nextMonthPrice = nextMonthPrice,
                            monthsCount = plan.duration,
                            percentage = plan.tariffDiscount,
                        )
                        else -> CouponOn.Discount.TrialOff(
                            nextMonthPrice = nextMonthPrice,
                            monthsCount = plan.duration,
                            percentage = plan.tariffDiscount,
                        )
                    }
                }
                PriceDetailDiscountType.Coupon.Price -> {
                    // Mirrors the Discount branch, but each variant carries bestPrice instead of a
                    // percentage.
                    val freeMonths = plan.bonusMonthCount ?: 0
                    val nextMonthPrice = (plan.prolongPrice ?: plan.price).toInt()

                    when {
                        freeMonths > 0 -> CouponOn.Price.FreeMonths(
                            nextMonthPrice = nextMonthPrice,
                            monthsCount = plan.duration,
                            bestPrice = plan.bestPrice,
                            freeMonthsCount = freeMonths,
                        )
                        isTrialOn -> CouponOn.Price.TrialOn(
                            nextMonthPrice = nextMonthPrice,
                            monthsCount = plan.duration,
                            bestPrice = plan.bestPrice,
                        )
                        else -> CouponOn.Price.TrialOff(
                            nextMonthPrice = nextMonthPrice,
                            monthsCount = plan.duration,
                            bestPrice = plan.bestPrice,
                        )
                    }
                }
                // No bonus-month check happens here, so bonusMonthCount has no effect on plans
                // without a coupon discount.
                PriceDetailDiscountType.None -> {
                    val nextMonthPrice = (plan.prolongPrice ?: plan.price).toInt()
                    when {
                        isTrialOn -> CouponOff.TrialOn(
                            nextMonthPrice = nextMonthPrice,
                            monthsCount = plan.duration,
                        )
                        else -> CouponOff.TrialOff(
                            nextMonthPrice = nextMonthPrice,
                            monthsCount = plan.duration,
                            bestPrice = plan.bestPrice,
                        )
                    }
                }
            }
        }
    }
}
