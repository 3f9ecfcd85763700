/*
 * Sends one create-order request for a chosen payment system and reports the outcome as an Either
 * rather than by throwing. The caller's arguments are packed into a single
 * CreateOrderWithPaymentSystemRequest and sent through PurchaseApi. A successful response becomes
 * Right, an IOException becomes a NoConnection failure, and an HttpException becomes an
 * HttpFailure carrying the parsed error body and headers. Other exception types are not caught
 * here and reach the caller.
 */
package ru.calvovel.android.paymentorder.data

import java.io.IOException

import retrofit2.HttpException

import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.models.purchase.CreateOrderWithPaymentSystemRequest
import ru.calvovel.android.network.foundation.models.purchase.FoundationOffer
import ru.calvovel.android.network.foundation.models.purchase.OrderResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

internal class OrderRemoteDataSource(
    private val purchaseApi: PurchaseApi
) {
    suspend fun createOrder(
        classId: Int?,
        campaign: Campaign?,
        amount: Float,
        currencyCode: String,
        purchaseSetId: Int?,
        returnUrl: String?,
        failUrl: String?,
        paymentSystem: PaymentSystemDomain,
        purchaseTraceId: String,
        appMetricaDeviceId: String?,
        loyaltyBonusesAmount: Float?
    ): Either<NetworkFailure, OrderResponse> {
        return try {
            val response = purchaseApi.createOrderWithPaymentSystem(
                CreateOrderWithPaymentSystemRequest(
                    amount = amount,
                    paymentSystemId = paymentSystem.id,
                    offer = if (classId != null && campaign != null) {
                        FoundationOffer(
                            promoID = campaign.id.toString(),
                            templateCampaignId = classId.toString()
                        )
                    } else null,
                    currencyCode = currencyCode,
                    requestCodes = true,
                    purchaseSetId = purchaseSetId,
                    returnUrl = returnUrl,
                    failUrl = failUrl,
                    purchaseTraceId = purchaseTraceId,
                    appMetricaDeviceId = appMetricaDeviceId,
                    loyaltyBonusesAmount = loyaltyBonusesAmount
                )
            )
            Either.Right(response)
        } catch (e: IOException) {
            // Retrofit signals transport problems, such as no network or a timeout, with
            // IOException, so these are reported as a lost connection.
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // An OkHttp error body can be read only once, so its text is kept here and reused both
            // for parsing and as the raw errorBodyString.
            val errorString = e.response()?.errorBody()?.string()
            // When there is no error body, errorDetails is null, and foundationError and body both
            // end up null.
            val errorDetails = errorString?.errorResponse()
            // Headers fall back to an empty map when the exception carries no response.
            val failure = NetworkFailure.HttpFailure(
                throwable = e,
                foundationError = errorDetails?.error,
                headers = e.response()?.headers()?.toMap() ?: emptyMap(),
                body = errorDetails?.payload,
                errorBodyString = errorString
            )
            Either.Left(failure)
        }
    }
}
