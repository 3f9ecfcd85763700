/*
 * Maps each coupon redemption failure to the string resource shown to the user. The `when` has no
 * else branch, so every failure type needs its own arm. Adding a new failure type breaks
 * compilation until it is mapped here.
 */
package ru.calvovel.android.coupons.ui

import androidx.annotation.StringRes
import ru.calvovel.android.coupons.domain.RedeemCouponFailure
import ru.calvovel.android.strings.R

@StringRes
internal fun getErrorMessageFromRedeemCouponFailure(failure: RedeemCouponFailure): Int {
    return when (failure) {
        RedeemCouponFailure.CouponNotFoundError -> R.string.coupon_error_code_invalid
        RedeemCouponFailure.CouponAlreadyRedeemed -> R.string.coupon_error_code_already_used
        RedeemCouponFailure.CouponExpired -> R.string.coupon_error_code_expired
        RedeemCouponFailure.CouponSeriesRedeemLimitExceeded -> R.string.coupon_error_redeem_limit_exceeded
        // The per-user limit shows coupon_error_code_activated, not the series-limit message used
        // just above.
        RedeemCouponFailure.CouponSeriesRedeemLimitPerUserExceeded -> R.string.coupon_error_code_activated
        RedeemCouponFailure.CouponNotAvailableForUser -> R.string.coupon_error_not_available_for_user
        // New-user and new-subscriber restrictions share one message, so the user cannot tell
        // these two cases apart.
        RedeemCouponFailure.CouponAvailableToNewUsersOnly -> R.string.coupon_error_only_for_new_users
        RedeemCouponFailure.CouponAvailableToNewSubscribersOnly -> R.string.coupon_error_only_for_new_users
        RedeemCouponFailure.CouponAvailableOnlyToUsersWithRebill -> R.string.coupon_error_no_card
        RedeemCouponFailure.ConnectionError -> R.string.catalit_failed_connection
        RedeemCouponFailure.AccountDepositRequired -> R.string.coupon_error_need_more_money
        is RedeemCouponFailure.UnknownError -> R.string.signup_pin_login_error_unknown
    }
}
