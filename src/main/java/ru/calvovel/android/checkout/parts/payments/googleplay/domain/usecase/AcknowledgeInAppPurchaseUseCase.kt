/*
 * Acknowledges a Google Play in-app purchase through the billing repository and maps the billing
 * response code to success or one of two errors. OK and ITEM_NOT_OWNED give success. A null result
 * or the ERROR, SERVICE_UNAVAILABLE and BILLING_UNAVAILABLE codes give ServiceConnectionFailed,
 * which the log marks for a later retry. Every other code is logged, reported to analytics and
 * gives AcknowledgementFailed.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase

import com.android.billingclient.api.BillingClient
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.InAppPurchaseInfo
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger

class AcknowledgeInAppPurchaseUseCase(
    private val googleBillingRepository: GoogleBillingRepository,
    private val logger: Logger,
    private val appAnalytics: AppAnalytics
) {

    /**
     * Codes are checked in a fixed order: first success, then the three transient codes, then the
     * fallthrough. For example, DEVELOPER_ERROR matches neither check and ends in
     * AcknowledgementFailed.
     */
    suspend operator fun invoke(inAppPurchaseInfo: InAppPurchaseInfo): Either<AcknowledgementError, Unit> {
        logger.d("checkout", "AcknowledgeInAppPurchase ${inAppPurchaseInfo.orderId}")

        // No result at all (billing client not connected) is treated like a connection failure:
        // the purchase stays unacknowledged and is retried later.
        val result = googleBillingRepository.acknowledgeInAppPurchase(inAppPurchaseInfo)
            ?: return Either.Left(AcknowledgementError.ServiceConnectionFailed)

        logger.d("checkout", "OnAcknowledgeFinished")
        val code = result.responseCode
        // An item that is not owned any more is treated as already acknowledged
        if (code == BillingClient.BillingResponseCode.OK || code == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
            logger.d("checkout", "OnAcknowledgeFinished success")
            logger.i("checkout", "logs4support::Acknowledgement finished for ${inAppPurchaseInfo.orderId}.")
            return Either.Right(Unit)
        }
        // These three codes are treated as temporary, so the caller gets a retryable error rather
        // than a final failure.
        if (code == BillingClient.BillingResponseCode.ERROR || code == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE || code == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            logger.i("checkout", "logs4support::Acknowledgement finished with error. Trying to acknowledge later.")
            return Either.Left(AcknowledgementError.ServiceConnectionFailed)
        }

        logger.i(
            "checkout",
            "logs4support::Error acknowledging inapp purchase. Failing. Code: ${result.responseCode}, message:${result.debugMessage}"
        )
        // Only codes outside both earlier checks reach analytics; success, a null result and
        // transient codes are never tracked.
        appAnalytics.trackPurchaseError(
            "Acknowledgement fail, error",
            "result code is: ${result.responseCode}, message is: ${result.debugMessage}"
        )

        return Either.Left(AcknowledgementError.AcknowledgementFailed)
    }
}
