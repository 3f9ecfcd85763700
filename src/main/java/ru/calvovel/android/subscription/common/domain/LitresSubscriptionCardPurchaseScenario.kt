/*
 * Pays for an order by card and reports success only after the order check passes. makePayment
 * runs first. If its result fails but flags one of two 3-D Secure flows, the matching secure
 * payment service takes over, and only a 200 from it leads to the order check. The method returns
 * -20000 when the order check passes, the check's code when it fails, or otherwise the payment's
 * own code.
 */
package ru.calvovel.android.subscription.common.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.di.subscription.QiwiSecurePaymentService
import ru.calvovel.android.core.di.subscription.SecurePaymentService3dsV2
import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.logger.Logger

@AllOpen
class LitresSubscriptionCardPurchaseScenario(
    private val userCardsService: UserCardsService,
    private val qiwiSecurePaymentService: QiwiSecurePaymentService,
    private val securePaymentService3dsV2: SecurePaymentService3dsV2,
    private val checkCatalitOrderUseCase: CheckCatalitOrderUseCase,
    private val logger: Logger
) {

    // Returns -20000 once the order balance is confirmed, otherwise an error code.
    suspend operator fun invoke(processing: CardProcessing): Int {
        logger.d("checkout", "Card purchase; try pay by card")

        // The makePayment result, it, stays in scope for every branch. Its code is what the 3-D
        // Secure branches return when they fail.
        userCardsService.makePayment(processing, 0L).let {
            if (it.isOk()) {
                logger.d("checkout", "Card purchase; payed, await balance")

                return checkCatalitOrderUseCase.invoke(processing.orderId).let { result ->
                    if (result.isOk()) {
                        -20000
                    } else {
                        result.code
                    }
                }
            } else {
                // isQiwi3DS is tested before isPayonline3DS, so a result flagging both takes only
                // the first flow.
                if (it.isQiwi3DS()) {
                    logger.d("checkout", "Card purchase; payed, start 3ds")

                    qiwiSecurePaymentService.start(processing, it).let { code: Int ->
                        return if (code == 200) {
                            logger.d("checkout", "Card purchase; payed, 3ds finished, await balance")

                            checkCatalitOrderUseCase.invoke(processing.orderId).let { result ->
                                if (result.isOk()) {
                                    -20000
                                } else {
                                    result.code
                                }
                            }
                        } else {
                            logger.d("checkout", "Card purchase; payed, 3ds failed with code $code")
                            // The secure service's non-200 code is only logged; the caller
                            // receives the original payment's code instead.
                            it.code
                        }
                    }
                } else if (it.isPayonline3DS()) {
                    logger.d("checkout", "Card purchase; payed, start 3ds v2")

                    // This service returns an object rather than an Int: its code is compared with
                    // 200, and detailedCode is logged on failure.
                    securePaymentService3dsV2.start(processing, it).let { result ->
                        return if (result.code == 200) {
                            logger.d("checkout", "Card purchase; payed, 3ds v2 finished, await balance")

                            checkCatalitOrderUseCase.invoke(processing.orderId).let { orderResult ->
                                if (orderResult.isOk()) {
                                    -20000
                                } else {
                                    orderResult.code
                                }
                            }
                        } else {
                            logger.d("checkout", "Card purchase; payed, 3ds v2 failed with code ${result.code}, detailedCode ${result.detailedCode}")
                            it.code
                        }
                    }
                } else {
                    logger.d("checkout", "Card purchase; payment failed with code ${it.code}")
                    // With neither 3-D Secure flag set, the failing payment code is returned
                    // without an order check.
                    return it.code
                }
            }
        }
    }
}
