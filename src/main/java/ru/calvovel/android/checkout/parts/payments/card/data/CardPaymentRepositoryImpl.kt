/*
 * Builds card payment processing data by creating orders through the purchase API, and submits
 * card payments through the Catalit client. Both request methods call createOrder, which turns
 * network and HTTP exceptions into NetworkFailure values. toProcessingResult then either maps that
 * failure to a RequestCardProcessingFailure or converts the order data into a CardProcessing
 * through toCardProcessing. makeCardPayment wraps the callback-based client call as a suspending
 * call that returns an Either. For a new card, the entered card fields are merged into the form
 * data; a rebill passes no card info, so only the server's form fields are sent.
 */
package ru.calvovel.android.checkout.parts.payments.card.data

import java.io.IOException
import java.util.LinkedHashMap
import java.util.Locale

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

import retrofit2.HttpException

import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentRepository
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentInfo
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.models.purchase.CreateOrderMethod
import ru.calvovel.android.network.foundation.models.purchase.CreateOrderRequest
import ru.calvovel.android.network.foundation.models.purchase.FoundationOffer
import ru.calvovel.android.network.foundation.models.purchase.OrderResponse
import ru.calvovel.android.network.foundation.models.purchase.OrderResponseData
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.response.CardPaymentResponse

class CardPaymentRepositoryImpl(
    private val purchaseApi: PurchaseApi,
    private val catalitClient: LTCatalitClient
) : CardPaymentRepository {

    /**
     * Server-supplied fields are written first, so any card field written afterwards replaces a
     * server field with the same name.
     */
    private fun OrderResponseData.toCardProcessing(cardPaymentInfo: CardPaymentInfo?): CardProcessing {
        // Form fields without a value are skipped
        val formFields = mutableMapOf<String, String>()
        authForm?.data?.formData?.forEach { field ->
            field.param?.let { formFields[field.name] = it }
        }
        if (cardPaymentInfo != null) {
            formFields["CardHolderName"] = cardPaymentInfo.cardHolder
            // A null card number is sent as an empty string rather than being left out.
            formFields["CardNumber"] = cardPaymentInfo.cardNumber.orEmpty()
            // Produces the zero-padded month followed by the year: month 3 and year 27 give
            // "0327". %02d only sets a minimum width, so a four-digit year gives six digits.
            // Locale.US keeps the digits ASCII whatever the device locale is.
            formFields["CardExpDate"] = String.format(Locale.US, "%02d%02d", cardPaymentInfo.month, cardPaymentInfo.year)
            formFields["CardCvv"] = cardPaymentInfo.cvv
            formFields["Email"] = cardPaymentInfo.email
        }
        return CardProcessing(
            url = payApiUrl.orEmpty(),
            method = authForm?.data?.method.orEmpty(),
            orderId = id.toString(),
            formData = formFields,
            notificationUrl = authForm?.notificationUrl.orEmpty(),
            customData = LinkedHashMap()
        )
    }

    override suspend fun makeCardPayment(arguments: CardProcessing): Either<CatalitNetworkFailure, CardPaymentResponse> {
        // The isActive checks stop a callback that arrives after cancellation, or a second
        // callback, from resuming the continuation again, which would throw.
        return suspendCancellableCoroutine { cont ->
            catalitClient.makeCardPayment(
                arguments,
                { paymentResponse ->
                    if (cont.isActive) {
                        cont.resume(
                            Either.Right(paymentResponse as CardPaymentResponse)
                        )
                    }
                },
                { code, message ->
                    if (cont.isActive) {
                        // A null message becomes "None", so every failure carries some text.
                        cont.resume(
                            Either.Left(
                                CatalitNetworkFailure(code, message ?: "None")
                            )
                        )
                    }
                }
            )
        }
    }

    override suspend fun requestNewCardProcessing(
        sum: Float,
        classId: Int?,
        campaignId: Long?,
        shouldSaveCard: Boolean,
        purchaseTraceId: String,
        customSetId: Int?,
        appmetricaDeviceId: String?,
        cardPaymentInfo: CardPaymentInfo,
        loyaltyBonusesAmount: Float?
    ): Either<RequestCardProcessingFailure, CardProcessing> {
        // New-card orders always use the CARD method with the PAYONLINE_CARD system. They send no
        // rebill id, use the buyer's email, and pass the caller's save-card choice. The card info
        // is passed on so that its fields are filled into the form.
        return createOrder(
            CreateOrderMethod.CARD,
            PaymentSystemDomain.PAYONLINE_CARD.id,
            sum,
            purchaseTraceId,
            classId,
            campaignId,
            customSetId,
            appmetricaDeviceId,
            null,
            cardPaymentInfo.email,
            loyaltyBonusesAmount,
            shouldSaveCard
        ).toProcessingResult(cardPaymentInfo)
    }

    override suspend fun requestCardRebillProcessing(
        sum: Float,
        classId: Int?,
        campaignId: Long?,
        rebill: RebillDomain,
        purchaseTraceId: String,
        customSetId: Int?,
        appmetricaDeviceId: String?,
        loyaltyBonusesAmount: Float?
    ): Either<RequestCardProcessingFailure, CardProcessing> {
        // A rebill uses the saved payment system and rebill id, sends no email, and leaves
        // saveCard at its default of false. No card info is passed, so no card fields are added.
        return createOrder(
            CreateOrderMethod.REBILL,
            rebill.paymentSystem.id,
            sum,
            purchaseTraceId,
            classId,
            campaignId,
            customSetId,
            appmetricaDeviceId,
            rebill.id,
            null,
            loyaltyBonusesAmount
        ).toProcessingResult(null)
    }

    private suspend fun createOrder(
        method: CreateOrderMethod,
        paymentSystemId: Int,
        sum: Float,
        purchaseTraceId: String,
        classId: Int?,
        campaignId: Long?,
        customSetId: Int?,
        appmetricaDeviceId: String?,
        rebillId: String?,
        email: String?,
        loyaltyBonusesAmount: Float?,
        saveCard: Boolean = false
    ): Either<NetworkFailure, OrderResponse> {
        return try {
            // The offer is sent only when both the campaign and class ids are present; if either
            // is missing, both are dropped.
            val offer = if (campaignId != null && classId != null) {
                FoundationOffer(campaignId.toString(), classId.toString())
            } else {
                null
            }
            val request = CreateOrderRequest(
                method,
                paymentSystemId,
                sum,
                rebillId,
                saveCard,
                email,
                offer,
                purchaseTraceId,
                customSetId,
                appmetricaDeviceId,
                loyaltyBonusesAmount
            )
            // Only IOException and HttpException are caught; any other exception propagates to the
            // caller.
            Either.Right(purchaseApi.createOrder(request))
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The body is read into a string once and reused both for parsing and as the raw body
            // in the failure. If the response or its body is absent, the parsed error and payload
            // stay null and the headers become an empty map.
            val errorBody = e.response()?.errorBody()?.string()
            val parsedError = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    parsedError?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    parsedError?.payload,
                    errorBody
                )
            )
        }
    }

    private fun Either<NetworkFailure, OrderResponse>.toProcessingResult(
        cardPaymentInfo: CardPaymentInfo?
    ): Either<RequestCardProcessingFailure, CardProcessing> {
        // On success, only payload.data of the order response is used to build the CardProcessing.
        return when (this) {
            is Either.Left -> Either.Left(RequestCardProcessingFailure.from(value))
            is Either.Right -> Either.Right(value.payload.data.toCardProcessing(cardPaymentInfo))
        }
    }
}
