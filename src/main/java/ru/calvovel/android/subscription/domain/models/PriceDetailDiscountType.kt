/*
 * Models how a price detail is discounted: either no coupon or a coupon of one of two kinds,
 * parsed from a raw string by of.
 */
package ru.calvovel.android.subscription.domain.models

sealed interface PriceDetailDiscountType {
    companion object {
        const val PRICE_VALUE = "price"
        const val DISCOUNT_VALUE = "discount"

        /**
         * Only the exact strings "price" and "discount" become coupons; null and any other value,
         * including different casing, fall back to None.
         */
        fun of(discountType: String?): PriceDetailDiscountType =
            when (discountType) {
                null -> None
                PRICE_VALUE -> Coupon.Price
                DISCOUNT_VALUE -> Coupon.Discount
                else -> None
            }
    }

    data object None : PriceDetailDiscountType
    sealed interface Coupon : PriceDetailDiscountType {
        data object Price : Coupon

        data object Discount : Coupon
    }
}
