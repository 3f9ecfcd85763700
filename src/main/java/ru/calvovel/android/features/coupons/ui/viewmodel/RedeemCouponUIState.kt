/*
 * Describes each state the redeem-coupon screen can be in, from awaiting input through redeeming
 * to a failure or a redeemed coupon.
 */
package ru.calvovel.android.features.coupons.ui.viewmodel

import androidx.annotation.StringRes

import ru.calvovel.android.coupons.domain.CouponDomain

sealed interface RedeemCouponUIState {

    /**
     * errorMessage is a string resource id, and null means no error is shown.
     */
    data class AwaitingInput(
        @StringRes val errorMessage: Int? = null
    ) : RedeemCouponUIState

    data object Redeeming : RedeemCouponUIState
    data class RedeemingError (
        val isNetworkError: Boolean,
        val couponForRetry: String
    ): RedeemCouponUIState

    data class RedeemedCoupon(val coupon: CouponDomain) : RedeemCouponUIState
}
