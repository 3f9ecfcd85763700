/*
 * Redeems a coupon code, records the outcome in analytics and refreshes cached user, book and
 * collection data to match what the coupon granted. The single invoke call runs the use case and
 * then branches on the Either. A Left logs a failure message. A Right logs success and triggers
 * follow-up refreshes chosen by which coupon fields are set. The original result is returned
 * unchanged, so callers still handle the failure or the coupon themselves.
 */
package ru.calvovel.android.features.coupons.domain

import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.coupons.domain.CouponDomain
import ru.calvovel.android.coupons.domain.RedeemCouponFailure
import ru.calvovel.android.coupons.domain.RedeemCouponUseCase
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics

class RedeemCouponAndHandleResultScenario(
    private val redeemCouponUseCase: RedeemCouponUseCase,
    private val appAnalytics: AppAnalytics,
    private val refreshUserScenario: RefreshUserScenario,
    private val litresSubscriptionAnalytics: LitresSubscriptionAnalytics,
    private val bookListManager: LTBookListManager,
    private val collectionManager: CollectionManager
) {

    suspend operator fun invoke(couponCode: String): Either<RedeemCouponFailure, CouponDomain> {
        val result = redeemCouponUseCase(couponCode)
        when (result) {
            is Either.Left -> {
                // UnknownError puts its code and message into the log text. Any other failure is
                // logged by its apiType, so code "ABC" gives "ABC ApiError - " followed by that
                // type.
                when (val fail = result.value) {
                    is RedeemCouponFailure.UnknownError ->
                        appAnalytics.trackCouponActivateFail(
                            "$couponCode error code - ${fail.errorCode} error text - ${fail.errorMessage}"
                        )

                    else ->
                        appAnalytics.trackCouponActivateFail("$couponCode ApiError - ${fail.apiType}")
                }
            }

            is Either.Right -> {
                val coupon = result.value
                appAnalytics.trackCouponActivateSuccess(couponCode)
                // The user is refreshed after every success, before the field-specific updates.
                refreshUserScenario()
                // These checks are independent, so a coupon with several fields set triggers each
                // matching action in this order.
                if (coupon.offerDiscount != null) {
                    litresSubscriptionAnalytics.onCouponDiscountInsert()
                }
                if (coupon.bonusArts != null) {
                    bookListManager.myBookList.loadMore()
                }
                // An empty gift list skips the refresh, the same as null.
                if (!coupon.collectionGifts.isNullOrEmpty()) {
                    collectionManager.refresh(true)
                }
                if (coupon.discount != null) {
                    bookListManager.discardAllCaches()
                }
            }
        }
        // The same Either is returned for both success and failure.
        return result
    }
}
