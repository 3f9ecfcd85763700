/*
 * Runs one card payment request through MakeCardPaymentUseCase and maps the outcome to a
 * PerformPaymentResult the caller can act on. A network failure becomes NoConnection or a Backend
 * error, while a response is sorted by its code into success, a QIWI or Payonline 3DS request, or
 * an unexpected status. For backend error codes and unexpected statuses it also calls
 * UpdateLastPayonlineErrorIfNecessaryUseCase before returning. The scenario keeps no state between
 * calls, so each invoke stands alone.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.usecases

import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentInfo
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentProvider
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.take
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.response.CardPaymentResponse

public class PerformCardPaymentScenario(
    private val makeCardPaymentUseCase: MakeCardPaymentUseCase,
    private val updateLastPayonlineErrorIfNecessaryUseCase: UpdateLastPayonlineErrorIfNecessaryUseCase,
    private val logger: Logger
) {
    /**
     * ThreeDSecureExpected carries the whole response and the provider so the caller can start the
     * 3DS step, while the Error subtypes keep only what is needed to report the failure.
     */
    public sealed class PerformPaymentResult {
        public data class ThreeDSecureExpected(
            val cardPaymentResponse: CardPaymentResponse,
            val provider: CardPaymentProvider
        ) : PerformPaymentResult()

        /**
         * orderId is copied from the CardProcessing passed in, not read from the response.
         */
        public data class Success(val orderId: String) : PerformPaymentResult()

        public sealed class Error : PerformPaymentResult() {
            public object NoConnection : Error()
            public data class Backend(val code: Int) : Error()
            public data class UnexpectedStatus(val statusCode: Int) : Error()
            /**
             * Returned only when the backend asks for QIWI 3DS but the payment method yields no
             * identifier.
             */
            public object NoCardForThreeDSecureQiwi : Error()
        }
    }

    /**
     * paymentMethod is Left for a rebill and Right for card details, and it is read only in the
     * QIWI 3DS branch.
     */
    public suspend operator fun invoke(
        paymentMethod: Either<RebillDomain, CardPaymentInfo>,
        cardProcessing: CardProcessing
    ): PerformPaymentResult {
        logger.d("checkout", "Catalit makeCardPayment ")
        val makeCardPaymentEither = makeCardPaymentUseCase(
            cardProcessing = cardProcessing,
        )
        return when (makeCardPaymentEither) {
            is Either.Left -> {
                val failure = makeCardPaymentEither.value
                logger.i(
                    "checkout",
                    "logs4support::Card payment failed $failure"
                )
                // Backend error codes are recorded through the Payonline error use case before
                // being returned as Backend, while a lost connection skips that step.
                when (failure) {
                    is CatalitNetworkFailure.CodeFailure -> {
                        val errorCode = failure.errorCode
                        updateLastPayonlineErrorIfNecessaryUseCase(
                            code = errorCode
                        )
                        PerformPaymentResult.Error.Backend(errorCode)
                    }
                    CatalitNetworkFailure.NoConnection -> {
                        PerformPaymentResult.Error.NoConnection
                    }
                }
            }
            is Either.Right -> {
                with(makeCardPaymentEither.value) {
                    logger.d("checkout", "makeCardPayment response code $code")
                    // Codes outside the three constants fall to the else branch, so 200 gives
                    // Success, 6001 the QIWI check, 6006 the Payonline check and, say, 500 gives
                    // UnexpectedStatus(500).
                    when (code) {
                        CODE_SUCCESS -> {
                            logger.i(
                                "checkout",
                                "logs4support::Card payment success. Starting TopUp checker."
                            )
                            PerformPaymentResult.Success(orderId = cardProcessing.orderId)
                        }
                        ERROR_CODE_QIWI_3D_SECURE_ERROR -> {
                            // Rebill name or last four card digits, needed for the 3DS check
                            val cardIdentifier: Either<String?, String?> = when (paymentMethod) {
                                is Either.Left -> Either.Left(paymentMethod.value.name)
                                is Either.Right -> {
                                    logger.d(
                                        "checkout",
                                        "Catalit this is not rebill, getting number from info"
                                    )
                                    Either.Right(paymentMethod.value.lastFourCardNumbers)
                                }
                            }
                            when {
                                // The QIWI 3DS step goes ahead only when take() on the identifier
                                // is non-null; otherwise the payment ends as
                                // NoCardForThreeDSecureQiwi without recording any error code.
                                cardIdentifier.take() != null -> {
                                    logger.i(
                                        "checkout",
                                        "logs4support::Card payment need 3DS check. Starting webView with url from processing center."
                                    )
                                    PerformPaymentResult.ThreeDSecureExpected(
                                        cardPaymentResponse = makeCardPaymentEither.value,
                                        provider = CardPaymentProvider.QIWI
                                    )
                                }
                                else -> {
                                    logger.i(
                                        "checkout",
                                        "logs4support::Card payment failed. Not enough info for 3DS checking."
                                    )
                                    PerformPaymentResult.Error.NoCardForThreeDSecureQiwi
                                }
                            }
                        }
                        // Unlike QIWI, the Payonline 3DS branch needs no rebill name or card
                        // digits and always expects 3DS.
                        ERROR_CODE_PAYONLINE_3D_SECURE_ERROR -> {
                            logger.i(
                                "checkout",
                                "logs4support::Card payment need 3DS check. Starting webView with url from processing center."
                            )
                            PerformPaymentResult.ThreeDSecureExpected(
                                cardPaymentResponse = makeCardPaymentEither.value,
                                provider = CardPaymentProvider.PAYONLINE
                            )
                        }
                        else -> {
                            logger.i(
                                "checkout",
                                "logs4support::Card payment failed with error. Payonline response code: ${makeCardPaymentEither.value.code}"
                            )
                            val statusCode = makeCardPaymentEither.value.code
                            // The unexpected status code is recorded like a backend error code, so
                            // both failure paths feed the same last-error update.
                            updateLastPayonlineErrorIfNecessaryUseCase(
                                code = statusCode
                            )
                            PerformPaymentResult.Error.UnexpectedStatus(makeCardPaymentEither.value.code)
                        }
                    }
                }
            }
        }
    }

    /**
     * Values compared against the code field of CardPaymentResponse: 200 is success, while 6001
     * and 6006 request a 3DS check from QIWI and Payonline respectively.
     */
    public companion object {
        public const val ERROR_CODE_PAYONLINE_3D_SECURE_ERROR = 6_006
        public const val ERROR_CODE_QIWI_3D_SECURE_ERROR = 6_001
        public const val CODE_SUCCESS = 200
    }
}
