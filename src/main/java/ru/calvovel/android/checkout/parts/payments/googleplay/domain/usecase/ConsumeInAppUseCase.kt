/*
 * Consumes a one-time in-app purchase through the billing repository and turns the billing
 * response code into success or a ConsumeError. OK and ITEM_NOT_OWNED count as consumed. ERROR,
 * SERVICE_UNAVAILABLE and BILLING_UNAVAILABLE return ServiceConnectionFail at once and are logged
 * as something to try again later. Any other code is logged, reported to analytics and returned as
 * ConsumeFail. ConsumeError is Serializable and Parcelable, with a fixed toString for each case.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.android.billingclient.api.BillingClient

import kotlin.Unit

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.InAppPurchaseInfo
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger

@StabilityInferred(parameters = 0)
class ConsumeInAppUseCase(
    private val billingRepository: GoogleBillingRepository,
    private val analytics: AppAnalytics,
    private val logger: Logger
) {

    suspend operator fun invoke(inappPurchaseInfo: InAppPurchaseInfo): Either<ConsumeError, Unit> {
        logger.d("checkout", "ConsumeInapps ${inappPurchaseInfo.orderId}")
        // Only the BillingResult is read; the first element of the returned pair is ignored.
        val (_, billingResult) = billingRepository.consumeInapp(inappPurchaseInfo)
        logger.d("checkout", "OnConsumeFinished")

        val consumeFinished = when (billingResult.responseCode) {
            // An item that is no longer owned counts as already consumed
            BillingClient.BillingResponseCode.OK,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                logger.d("checkout", "OnConsumeFinished success")
                true
            }
            // These codes leave early with ServiceConnectionFail and skip the consumeFinished
            // check below, so no analytics event is sent for them.
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                logger.i("checkout", "logs4support::Consume finished with error. Trying to consume later.")
                return Either.Left(ConsumeError.ServiceConnectionFail)
            }
            else -> {
                // Every code not listed above, for example USER_CANCELED, lands here and is both
                // logged and tracked before becoming ConsumeFail.
                logger.i("checkout", "logs4support::Error consuming inapp. Failing. Code: ${billingResult.responseCode}, message:${billingResult.debugMessage}")
                analytics.trackPurchaseError(
                    "Consume fail, error",
                    "result code is: ${billingResult.responseCode}, message is: ${billingResult.debugMessage}"
                )
                false
            }
        }

        // consumeFinished is false only when the else branch ran, so this maps that branch to
        // ConsumeFail and the OK and ITEM_NOT_OWNED branch to success.
        return if (consumeFinished) {
            logger.i("checkout", "logs4support::Consume finished for ${inappPurchaseInfo.orderId}. Checking discount")
            Either.Right(Unit)
        } else {
            Either.Left(ConsumeError.ConsumeFail)
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    @Parcelize
    sealed class ConsumeError : Parcelable {
        @Serializable
        @StabilityInferred(parameters = 0)
        data object ConsumeFail : ConsumeError() {
            /**
             * Gives the name with its ConsumeError prefix instead of the bare name a data object
             * prints by default.
             */
            override fun toString(): String = "ConsumeError.ConsumeFail"
        }
        @Serializable
        @StabilityInferred(parameters = 0)
        data object ServiceConnectionFail : ConsumeError() {
            override fun toString(): String = "ConsumeError.ServiceConnectionFail"
        }
        @Serializable
        @StabilityInferred(parameters = 0)
        data object Unexpected : ConsumeError() {
            override fun toString(): String = "ConsumeError.Unexpected"
        }
    }
}
