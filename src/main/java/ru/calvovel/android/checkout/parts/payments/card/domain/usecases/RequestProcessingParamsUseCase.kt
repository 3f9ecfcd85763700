/*
 * Turns a checkout sum and a chosen payment source into one repository request for card processing
 * parameters, then logs the outcome. The Either input picks the repository method: a Left rebill
 * value goes to requestCardRebillProcessing, and a Right card info goes to
 * requestNewCardProcessing. Within each side, the item or sum type decides which optional
 * arguments are sent. The repository result is returned unchanged.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.usecases

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.parts.payments.card.data.RequestCardProcessingFailure
import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentRepository
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentInfo
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger

/**
 * Holds no state between calls; each invoke reads the device id hash afresh and makes exactly one
 * repository call.
 */
class RequestProcessingParamsUseCase(
    private val cardPaymentRepository: CardPaymentRepository,
    private val analyticManager: AnalyticManager,
    private val logger: Logger
) {
    suspend operator fun invoke(
        checkoutSum: CheckoutSum,
        paymentType: Either<RebillDomain, CardPaymentInfo>,
        shouldSaveCard: Boolean,
        purchaseTraceId: String,
        customSetId: Int?,
    ): Either<RequestCardProcessingFailure, CardProcessing> {
        // This is null when analyticManager has no yandexMetrica instance. The null is then passed
        // on as appmetricaDeviceId in every branch and does not stop the request.
        val metricing = analyticManager.yandexMetrica?.deviceIdHash
        val amount = checkoutSum.price
        logger.d("checkout", "RequestProcessingParams.")
        logger.i(
            "checkout",
            "logs4support::Requesting processing params from server. Sum=$amount"
        )

        // The when is an expression, so its value is the repository result that the trailing also
        // logs and invoke returns.
        return when (paymentType) {
            is Either.Left -> {
                // shouldSaveCard is not passed on this side; only the new-card path sends it.
                val rebillId = paymentType.value
                val checkoutItem = checkoutSum.checkoutItem
                when {
                    // This test is on checkoutSum.checkoutItem and runs first, so a renewable item
                    // always wins here. It sends the bundle and trial ids from the item, but
                    // neither customSetId nor loyalty bonuses.
                    checkoutItem is CheckoutItem.Product.Renewable -> cardPaymentRepository.requestCardRebillProcessing(
                        amount = amount,
                        bundleId = checkoutItem.classId,
                        trialId = checkoutItem.campaign.id,
                        rebill = rebillId,
                        purchaseTraceId = purchaseTraceId,
                        appmetricaDeviceId = metricing
                    )

                    // This test is on checkoutSum itself, and the smart cast is what makes
                    // loyaltyBonusesAmount readable. It is the only rebill call that sends
                    // bonuses.
                    checkoutSum is CheckoutSum.Product.OneTime -> cardPaymentRepository.requestCardRebillProcessing(
                        amount = amount,
                        rebill = rebillId,
                        purchaseTraceId = purchaseTraceId,
                        contentId = customSetId,
                        appmetricaDeviceId = metricing,
                        loyaltyBonusesAmount = checkoutSum.loyaltyBonusesAmount
                    )

                    else -> cardPaymentRepository.requestCardRebillProcessing(
                        amount = amount,
                        rebill = rebillId,
                        purchaseTraceId = purchaseTraceId,
                        contentId = customSetId,
                        appmetricaDeviceId = metricing
                    )
                }
            }

            is Either.Right -> {
                val card = paymentType.value
                val checkoutItem = checkoutSum.checkoutItem
                when {
                    // The tests run in the same order as on the rebill side: renewable first, then
                    // one-time, then the fallback. Every call here carries the card details and
                    // shouldSaveCard.
                    checkoutItem is CheckoutItem.Product.Renewable -> {
                        cardPaymentRepository.requestNewCardProcessing(
                            amount = amount,
                            bundleId = checkoutItem.classId,
                            trialId = checkoutItem.campaign.id,
                            saveCard = shouldSaveCard,
                            purchaseTraceId = purchaseTraceId,
                            appmetricaDeviceId = metricing,
                            card = card
                        )
                    }

                    // Reached only when the item is not renewable and the sum is OneTime. The
                    // bonus amount is sent together with customSetId as contentId.
                    checkoutSum is CheckoutSum.Product.OneTime -> {
                        cardPaymentRepository.requestNewCardProcessing(
                            amount = amount,
                            saveCard = shouldSaveCard,
                            purchaseTraceId = purchaseTraceId,
                            contentId = customSetId,
                            appmetricaDeviceId = metricing,
                            card = card,
                            loyaltyBonusesAmount = checkoutSum.loyaltyBonusesAmount
                        )
                    }

                    else -> {
                        // Any other case lands here, for example a non-renewable item whose sum is
                        // not OneTime. It sends customSetId as contentId and no bonus amount.
                        cardPaymentRepository.requestNewCardProcessing(
                            amount = amount,
                            saveCard = shouldSaveCard,
                            purchaseTraceId = purchaseTraceId,
                            contentId = customSetId,
                            appmetricaDeviceId = metricing,
                            card = card
                        )
                    }
                }
            }
        }.also { response ->
            when (response) {
                is Either.Left -> logger.i(
                    "checkout",
                    "logs4support::Processing params not received. Failing payment ${response.value}"
                )

                is Either.Right -> logger.i(
                    "checkout",
                    "logs4support::Processing params received. Starting payment."
                )
            }
        }
    }
}
