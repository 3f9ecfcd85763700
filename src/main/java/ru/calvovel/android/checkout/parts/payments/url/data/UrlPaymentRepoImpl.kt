/*
 * Turns the callback-based payByClickInit call of LTCatalitClient into a suspend function that
 * returns Either. A network failure is mapped with UrlRequestPaymentFailure.from. A successful
 * response is checked before it is turned into a UrlPaymentResponse, and any failed check becomes
 * a MissingField failure.
 */
package ru.calvovel.android.checkout.parts.payments.url.data

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

import ru.calvovel.android.checkout.parts.payments.url.domain.UrlPaymentRepository
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentResponse
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.Either.Left
import ru.calvovel.android.core.utils.Either.Right
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.response.PayByClickResponse
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem

class UrlPaymentRepoImpl(
    private val catalitClient: LTCatalitClient,
) : UrlPaymentRepository {
    override suspend fun payByClickInit(
        sum: Float,
        paymentSystem: UrlPaymentSystem.MegafonPayByClick,
    ): Either<UrlRequestPaymentFailure, UrlPaymentResponse> {
        // Each callback resumes only while the continuation is active, so a callback that arrives
        // after cancellation, or after the other callback has already resumed, is ignored.
        val either = suspendCancellableCoroutine<Either<CatalitNetworkFailure, PayByClickResponse>> { continuation ->
            catalitClient.payByClickInit(
                sum,
                { response ->
                    if (!continuation.isActive) return@payByClickInit
                    continuation.resume(
                        Right(response),
                    )
                },
                { status, errorMsg ->
                    if (!continuation.isActive) return@payByClickInit
                    // A null error message is replaced so that the failure always carries text.
                    continuation.resume(
                        Left(CatalitNetworkFailure(status, errorMsg ?: "None")),
                    )
                },
            )
        }

        when (either) {
            is Left -> {
                return Left(UrlRequestPaymentFailure.from(either.value))
            }

            is Right -> {
                with(either.value as PayByClickResponse) {
                    // Copying into local vals lets the compiler smart-cast them to non-null for
                    // the constructor below.
                    val orderId = orderId
                    val responseUrl = url
                    // The checks run in the order success, then url, then orderId, and the first
                    // one that fails decides the result. For example, success true with both url
                    // and orderId null gives "url == null".
                    return if (success) {
                        if (responseUrl != null) {
                            if (orderId != null) {
                                Right(UrlPaymentResponse(orderId, url = responseUrl))
                            } else {
                                Left(
                                    UrlRequestPaymentFailure.MissingField(
                                        field = "orderId == null",
                                    ),
                                )
                            }
                        } else {
                            Left(UrlRequestPaymentFailure.MissingField(field = "url == null"))
                        }
                    } else {
                        Left(UrlRequestPaymentFailure.MissingField(field = "success == false"))
                    }
                }
            }
        }
    }
}
