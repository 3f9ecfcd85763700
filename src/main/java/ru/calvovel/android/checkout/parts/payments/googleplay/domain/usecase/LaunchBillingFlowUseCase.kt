/*
 * Starts a Google Play purchase for one in-app product and reduces the outcome to either Unit or a
 * typed start error. The public invoke calls runBillingFlow, which records an analytics event and
 * then asks the repository to start the billing flow. A Left from the repository is returned
 * unchanged. A Right carrying a BillingResult counts as success only when its response code is OK.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

import ru.calvovel.android.checkout.core.domain.model.InAppDataDomain
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository.StartBillingError
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either

@AllOpen
class LaunchBillingFlowUseCase(
    private val billingRepository: GoogleBillingRepository,
    private val analytics: AppAnalytics
) {
    suspend operator fun invoke(
        inAppData: InAppDataDomain
    ): Either<StartBillingError, Unit> {
        return runBillingFlow(inAppData)
    }

    /**
     * Метод запуска покупки
     */
    private suspend fun runBillingFlow(
        inAppData: InAppDataDomain
    ): Either<StartBillingError, Unit> {
        val currency = inAppData.currencyCode
        val formattedPrice = inAppData.formattedPrice

        // логируем событие - запущен процесс оплаты
        analytics.trackEvent(
            CURRENCY_ANALYTICS_TAG,
            currency,
            formattedPrice
        )

        // The analytics event is sent before this call, so it is recorded even when starting the
        // flow fails.
        val result: Either<StartBillingError, BillingResult> = billingRepository.startBillingFlow(inAppData)
        return when (result) {
            is Either.Left -> result

            is Either.Right -> {
                val billingResult = result.value
                // Only the OK code counts as success. Every other code, including a user cancel,
                // becomes a Left that carries the raw response code and debug message.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Either.Right(Unit)
                } else {
                    Either.Left(
                        StartBillingError.BillingErrorResponse(
                            billingResult.responseCode,
                            billingResult.debugMessage
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Event name passed to trackEvent, ahead of the currency and formatted price values.
         */
        const val CURRENCY_ANALYTICS_TAG = "Currency"
    }
}
