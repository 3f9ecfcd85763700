/*
 * Contract for redeeming a coupon code, returning either a network failure or the redeemed coupon.
 */
package ru.calvovel.android.coupons.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface CouponRepository {

    suspend fun redeemCoupon(couponCode: String): Either<NetworkFailure, CouponDomain>
}
