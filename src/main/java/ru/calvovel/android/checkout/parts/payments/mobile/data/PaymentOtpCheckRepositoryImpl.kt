/*
 * Posts an OTP code for a payment to the purchase API and reduces the outcome to either success or
 * an OtpCheckErrorDomain. Transport and HTTP exceptions are first wrapped as a NetworkFailure and
 * then mapped by fromNetworkFailure. A response that arrives is judged by the status in its
 * payload.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain
import ru.calvovel.android.checkout.parts.payments.mobile.domain.repository.PaymentOtpCheckRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.models.purchase.OtpCheckRequest
import ru.calvovel.android.network.foundation.models.purchase.OtpCheckResponse
import ru.calvovel.android.network.foundation.models.purchase.OtpCheckStatusDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class PaymentOtpCheckRepositoryImpl(
    private val purchaseApi: PurchaseApi,
) : PaymentOtpCheckRepository {

    override suspend fun otpCheck(
        publicPaymentId: String,
        code: String,
    ): Either<OtpCheckErrorDomain, Unit> {
        // Only IOException and HttpException are caught here. Any other exception from the call
        // propagates to the caller.
        val response: Either<NetworkFailure, OtpCheckResponse> = try {
            Either.Right(
                purchaseApi.otpCheck(
                    publicPaymentId = publicPaymentId,
                    body = OtpCheckRequest(
                        otpCode = code,
                    )
                )
            )
        } catch (error: IOException) {
            // SSL peer verification failures are also logged through a Logger taken from Koin.
            // Like every other IOException, they still become NoConnection.
            if (error is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $error on request")
            }
            Either.Left(NetworkFailure.NoConnection(error))
        } catch (error: HttpException) {
            // The error body is read once into body and reused both for parsing and as errorBody,
            // because a response body stream can be consumed only once.
            val body = error.response()?.errorBody()?.string()
            val errorResponse = body?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = error,
                    foundationError = errorResponse?.error,
                    headers = error.response()?.headers()?.toMap().orEmpty(),
                    payload = errorResponse?.payload,
                    errorBody = body,
                )
            )
        }

        return when (response) {
            is Either.Left -> Either.Left(
                OtpCheckErrorDomain.fromNetworkFailure(
                    response.value
                )
            )

            is Either.Right -> {
                when (response.value.payload.data.status) {
                    OtpCheckStatusDto.OK -> Either.Right(Unit)
                    // An ERROR status with no error type, or an error with no type, falls back to
                    // Unknown.
                    OtpCheckStatusDto.ERROR -> Either.Left(
                        response.value.payload.data.error?.type?.let { OtpCheckErrorDomain.fromErrorType(it) }
                            ?: OtpCheckErrorDomain.Unknown
                    )

                    // An UNSUPPORTED status is reported as Unknown rather than as a network
                    // failure.
                    OtpCheckStatusDto.UNSUPPORTED -> Either.Left(OtpCheckErrorDomain.Unknown)
                }

            }
        }
    }
}
