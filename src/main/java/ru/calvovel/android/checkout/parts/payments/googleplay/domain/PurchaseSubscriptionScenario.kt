/*
 * Runs one purchase through Google Play billing. It first requires a read-free app configuration,
 * then looks up product data for the given name as an INAPP product. It reports the product's
 * currency and formatted price to analytics, then launches the billing flow with that data. Lookup
 * and billing failures come back as Either.Left; only the configuration check throws.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain

import ru.calvovel.android.checkout.core.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.LaunchBillingFlowUseCase
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.inapp.domain.model.InAppProductTypeDomain

class PurchaseSubscriptionScenario(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val getInAppDataUseCase: GetInAppDataUseCase,
    private val startGooglePlayPurchaseFlowUseCase: LaunchBillingFlowUseCase,
    private val appAnalytics: AppAnalytics,
    private val logger: Logger,
) {

    /**
     * The two failure cases a caller must handle: the product data lookup failed, or the billing
     * launch returned an error.
     */
    sealed interface PurchaseSubscriptionError {
        /**
         * Every Left from the product data lookup becomes this case, and the lookup's own error is
         * dropped.
         */
        object ThereIsNoSkuDetails : PurchaseSubscriptionError

        /**
         * Keeps the repository's start error unchanged so callers can inspect it.
         */
        data class BillingError(val error: GoogleBillingRepository.StartBillingError) : PurchaseSubscriptionError
    }

    suspend operator fun invoke(
        inappName: String
    ): Either<PurchaseSubscriptionError, Unit> {
        val isReadFree = appConfigurationProvider.appConfiguration.isReadFree
        // This precondition throws IllegalStateException out of the suspend call instead of
        // returning a Left.
        if (!isReadFree) {
            logger.e("Wrong flavor for disabling ads")
            throw IllegalStateException("Wrong app configuration, this method only for read free")
        }
        logger.d("checkout", "Create  PurchasePayload ")
        val purchaseData = getInAppDataUseCase(inappName, InAppProductTypeDomain.INAPP)
            .fold(
                { Either.Left(PurchaseSubscriptionError.ThereIsNoSkuDetails) },
                { result ->
                    Either.Right(result)
                }
            )

        // On Left, the lookup error is returned as-is, and analytics and billing are skipped.
        return when (purchaseData) {
            is Either.Left -> {
                purchaseData
            }

            is Either.Right -> {
                // This event is sent before billing starts, so it is recorded even if the launch
                // fails.
                appAnalytics.trackEvent(
                    category = "Currency",
                    action = purchaseData.value.currencyCode,
                    label = purchaseData.value.formattedPrice
                )
                logger.d("checkout", "Book isn't mine ")
                logger.d("checkout", "Create PurchasePayload")
                // A Right from the launch becomes Right(Unit), and any value it carried is
                // discarded.
                startGooglePlayPurchaseFlowUseCase(purchaseData.value)
                    .fold(
                        { error ->
                            Either.Left(PurchaseSubscriptionError.BillingError(error))
                        },
                        { Either.Right(Unit) }
                    )
            }
        }
    }

}
