/*
 * Redeems a coupon code through the repository after making sure a user account exists, and turns
 * network failures into RedeemCouponFailure values that callers can branch on. The suspend invoke
 * does the work. invokeJava wraps it for callers without coroutines: it launches invoke in the
 * application scope and hands the result to callbacks on the UI dispatcher.
 */
package ru.calvovel.android.coupons.domain

import java.net.HttpURLConnection

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RedeemCouponUseCase(
    private val couponRepository: CouponRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val authProvider: AuthProvider,
) {

    suspend operator fun invoke(
        couponCode: String,
    ): Either<RedeemCouponFailure, CouponDomain> {
        // A caller who is not authorized gets an automatic user created before the request is
        // sent.
        if(!authProvider.isAuthorized()) authProvider.createAutoUser()
        // Only the Left side is remapped; a successful CouponDomain passes through unchanged.
        return couponRepository.redeemCoupon(couponCode).mapLeft { failure ->
            when (failure) {
                is NetworkFailure.HttpFailure -> {
                    when (failure.code) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            // A 400 is resolved by the server's errorType, matched against each
                            // failure's apiType. A missing foundationError or an unmatched type
                            // gives null, which falls to UnknownError with the status code and
                            // message.
                            when(failure.foundationError?.errorType) {
                                RedeemCouponFailure.CouponAlreadyRedeemed.apiType -> RedeemCouponFailure.CouponAlreadyRedeemed
                                RedeemCouponFailure.AccountDepositRequired.apiType -> RedeemCouponFailure.AccountDepositRequired
                                RedeemCouponFailure.CouponExpired.apiType -> RedeemCouponFailure.CouponExpired
                                RedeemCouponFailure.CouponSeriesRedeemLimitPerUserExceeded.apiType -> RedeemCouponFailure.CouponSeriesRedeemLimitPerUserExceeded
                                RedeemCouponFailure.CouponSeriesRedeemLimitExceeded.apiType -> RedeemCouponFailure.CouponSeriesRedeemLimitExceeded
                                RedeemCouponFailure.CouponAvailableToNewUsersOnly.apiType -> RedeemCouponFailure.CouponAvailableToNewUsersOnly
                                RedeemCouponFailure.CouponAvailableToNewSubscribersOnly.apiType -> RedeemCouponFailure.CouponAvailableToNewSubscribersOnly
                                RedeemCouponFailure.CouponAvailableOnlyToUsersWithRebill.apiType -> RedeemCouponFailure.CouponAvailableOnlyToUsersWithRebill
                                RedeemCouponFailure.CouponNotAvailableForUser.apiType -> RedeemCouponFailure.CouponNotAvailableForUser
                                RedeemCouponFailure.CouponNotFoundError.apiType -> RedeemCouponFailure.CouponNotFoundError
                                else -> null
                            } ?: RedeemCouponFailure.UnknownError(failure.code, failure.message)
                        }

                        // Statuses 404 and 422 both give the same CouponNotFoundError that a 400
                        // with that errorType would.
                        HttpURLConnection.HTTP_NOT_FOUND, 422 -> RedeemCouponFailure.CouponNotFoundError

                        else -> RedeemCouponFailure.UnknownError(failure.code, failure.message)
                    }
                }

                is NetworkFailure.NoConnection -> RedeemCouponFailure.ConnectionError
            }
        }
    }

    @Deprecated("Использовать только из Java кода.")
    fun invokeJava(
        couponCode: String,
        onSuccess: (CouponDomain) -> Unit,
        onFailure: (RedeemCouponFailure) -> Unit,
    ) {
        // The Job returned by launch is discarded, so callers cannot cancel the redemption.
        applicationScopeProvider.applicationScope.launch {
            val result = this@RedeemCouponUseCase.invoke(couponCode)
            val dispatcher = coroutineDispatcherProvider.ui()
            // The callback is chosen by the side of the Either and runs on the ui() dispatcher.
            withContext(dispatcher) {
                when (result) {
                    is Either.Left -> onFailure(result.value)
                    is Either.Right -> onSuccess(result.value)
                }
            }
        }
    }
}
