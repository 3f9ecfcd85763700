/*
 * Lists the ways redeeming a coupon can fail, and ties each case to a fixed apiType string. Most
 * cases are stateless singletons, each mapped to one named error type. Because the interface is
 * sealed, a when over it can be exhaustive without an else branch.
 */
package ru.calvovel.android.coupons.domain

sealed interface RedeemCouponFailure {

    /**
     * Each case returns a constant, so every UnknownError reports the same value whatever its
     * code, and apiType alone cannot tell those apart.
     */
    val apiType: String

    data object AccountDepositRequired : RedeemCouponFailure {
        override val apiType: String
            get() = "AccountDepositRequiredAPIError"
    }

    data object CouponExpired : RedeemCouponFailure {
        override val apiType: String
            get() = "PromocodeExpiredAPIError"
    }

    data object CouponNotFoundError : RedeemCouponFailure {
        override val apiType: String
            get() = "PromocodeNotFoundAPIError"
    }

    data object CouponNotAvailableForUser : RedeemCouponFailure {
        override val apiType: String
            get() = "PromocodeRedeemNotAvailableForUserAPIError"
    }

    data object CouponAvailableOnlyToUsersWithRebill : RedeemCouponFailure {
        override val apiType: String
            get() = "PromocodeRedeemAvailableOnlyToUsersWithRebillAPIError"
    }

    data object CouponAvailableToNewUsersOnly : RedeemCouponFailure {
        override val apiType: String
            get() = "PromocodeRedeemAvailableToNewUsersOnlyAPIError"
    }

    data object CouponAvailableToNewSubscribersOnly : RedeemCouponFailure {
        override val apiType: String
            get() = "PromocodeRedeemAvailableToNewSubscribersOnlyAPIError"
    }

    data object CouponAlreadyRedeemed : RedeemCouponFailure {
        override val apiType: String
            get() = "PromocodeAlreadyRedeemedAPIError"
    }

    /**
     * Differs from the per-user case below only in apiType, which keeps the two limit failures
     * apart.
     */
    data object CouponSeriesRedeemLimitExceeded : RedeemCouponFailure {
        override val apiType: String
            get() = "PromocodeSeriesRedeemLimitExceededAPIError"
    }

    data object CouponSeriesRedeemLimitPerUserExceeded : RedeemCouponFailure {
        override val apiType: String
            get() = "PromocodeSeriesRedeemLimitPerUserExceededAPIError"
    }

    /**
     * The only case with state; equality compares errorCode and errorMessage, unlike the singleton
     * objects.
     */
    data class UnknownError(
        val errorCode: Int,
        val errorMessage: String,
    ) : RedeemCouponFailure {
        override val apiType: String
            get() = "UnknownError"
    }

    /**
     * Like UnknownError, its apiType lacks the APIError suffix that every other case carries.
     */
    data object ConnectionError : RedeemCouponFailure {
        override val apiType: String
            get() = "ConnectionError"
    }
}
