package ru.calvovel.android.purchases.requestorder.data

import java.io.EOFException
import kotlinx.coroutines.flow.flow
import ru.calvovel.android.network.foundation.models.purchase.ConfirmPurchaseOrderRequest
import ru.calvovel.android.purchases.requestorder.data.mapper.toDomain
import ru.calvovel.android.purchases.requestorder.data.mapper.toDto
import ru.calvovel.android.purchases.requestorder.domain.model.OrderConfirmationParamsDomain
import timber.log.Timber

/**
 * Repository for the purchase-order calls; every public call goes through errorResilientCall, so
 * callers receive domain results rather than raw RestResult values.
 */
class OrderRepositoryImpl(
    private val orderApi: PurchaseOrderApi,
    private val errorResilientCall: ErrorResilientCall,
    private val logger: LTLogger
) : OrderRepository {

    override suspend fun requestOrder(
        orderParams: OrderParamsDomain
    ): OrderResultDomain = errorResilientCall.perform {
        doRequestOrder(orderRequest = orderParams.toDto())
            .letOk { (it.data as OrderOffersDto).toDomain() }
    }

    override suspend fun upsaleRequestOrder(purchaseOrderId: Long): OrderResultDomain {
        return errorResilientCall.perform {
            orderApi.requestUpsaleOrder(UpsaleOrderRequest(purchaseOrderId))
                .letOk { (it.data as OrderOffersDto).toDomain() }
        }
    }

    override suspend fun initializePurchase(
        confirmationParams: OrderConfirmationParamsDomain
    ): OrderInitializationDomain = errorResilientCall.perform {
        // A null body on success is not treated as a failure. The code first falls back to the
        // payment method the caller chose, and only if there is none does it fail with
        // UnsupportedPaymentMethodFailure.
        when (val response = doConfirmPurchase(confirmationParams.toDto())) {
            is Fail -> Fail(response.failure)
            is Ok -> {
                val data = response.data as PurchaseOrderResultDataDto?
                data?.let { Ok(data.paymentMethods.mapNotNull { it.toDomain() }) }
                    ?: confirmationParams.paymentMethod?.let {
                        Ok(data = listOf(it.toOrderPaymentMethodDomain()))
                    }
                    ?: Fail(UnsupportedPaymentMethodFailure)
            }
        }
    }

    override fun awaitOrder(
        confirmationParams: OrderConfirmationParamsDomain
    ): OrderAwaitResultDomain = errorResilientCall.performAwait {
        flow {
            // Set to PAYMENT once the socket reports a calculation. The final else branch uses it
            // to tell a failed calculation apart from a missing payment URL.
            var awaitPhase = AwaitPhase.CALCULATION

            orderApi.createPayWebSocket(
                ConfirmPurchaseOrderWSRequest(confirmationParams.toDto()),
                onCalculationReceived = { awaitPhase = AwaitPhase.PAYMENT },
                onError = { e ->
                    Timber.e(e)
                    when (e) {
                        is EOFException -> null

                        else -> BackendUnsuccessfulWSResponseFailure
                    }
                }
            ).letAwaitOk {
                val purchaseOrder: PurchaseOrderDomain = it.data.toDomain()

                // Branch order matters. Orders that need no web view are settled by status first,
                // and the embedded redirect is tried before the browser one, because both branches
                // accept a non-null paymentSystemUrl.
                when {
                    !purchaseOrder.isPaymentWebViewNeeded -> handlePaymentOrderResult(purchaseOrder)

                    confirmationParams.paymentMethod != null &&
                            purchaseOrder.paymentSystemUrl != null &&
                            confirmationParams.embeddedRedirectParams != null -> {
                        val redirectParams = confirmationParams.embeddedRedirectParams
                        // An embedded redirect needs return links. Without them the result is
                        // EmbeddedPaymentLinkReturnNeededFailure, even though a browser redirect
                        // would have been possible.
                        confirmationParams.returnAfterPaymentLinks
                            ?.let { redirectParams.with(it) }
                            ?.let {
                                Ok(
                                    OrderRedirectDomain.Embedded(
                                        purchaseOrderId = purchaseOrder.id,
                                        paymentSystemUrl = purchaseOrder.paymentSystemUrl,
                                        params = it
                                    )
                                )
                            }
                            ?: Fail(EmbeddedPaymentLinkReturnNeededFailure)
                    }

                    purchaseOrder.paymentSystemUrl != null -> Ok(
                        OrderRedirectDomain.Browser(
                            paymentSystemUrl = purchaseOrder.paymentSystemUrl
                        )
                    )

                    else -> {
                        when (awaitPhase) {
                            AwaitPhase.CALCULATION -> { Fail(BackendUnsuccessfulWSResponseFailure) }
                            AwaitPhase.PAYMENT ->{ Fail(PaymentUrlNotFoundFailure) }
                        }
                    }
                }
            }.let {
                // The flow emits exactly one result, after the socket call has finished.
                emit(it)
            }
        }
    }

    override suspend fun checkPaymentOrderResult(
        purchaseOrderId: Long
    ): PaymentOrderResultDomain = errorResilientCall.perform {
        val requestResult = doCheckPaymentOrderResult(
            purchaseOrderId = purchaseOrderId,
            orderRequest = GetOrderRequest(purchaseOrderId)
        )
        // This uses requestResult.data instead of the lambda parameter, which relies on letOk
        // running only when requestResult is Ok.
        requestResult.letOk {
            handlePaymentOrderResult(
                purchaseOrder = requestResult.data.toDomain()
            )
        }
    }

    override suspend fun reconfirm3DS(
        purchaseOrderId: Long,
        purchaseOrder3DSConfirmationParams: PurchaseOrder3DSConfirmationParamsDomain
    ): OrderResultDomain? = errorResilientCall
        .performNonHttpAware {
            orderApi.submit3DSConfirmation(
                purchaseOrderId,
                Reconfirm3DSPurchaseOrderRequest(
                    redirectAcsUrl = purchaseOrder3DSConfirmationParams.redirectAcsUrl,
                    threeDSecureAuthenticatedMessage = purchaseOrder3DSConfirmationParams.threeDSecureAuthenticatedMessage
                )
            ).letOk {
                // A null body yields a null result, which is why this method returns a nullable
                // OrderResultDomain.
                when (val data = it.data) {
                    null -> null
                    is PurchaseOrderResultDataDto -> this.handlePaymentOrderResult(purchaseOrder = data.toDomain())
                    is OrderOffersDto -> data.toDomain()
                }
            }
        }.forceGet()

    private suspend fun doRequestOrder(
        orderRequest: OrderRequestWithOffersDto
    ): RestResult<Response<DataWrapperDto>> = orderApi.requestOrder(orderRequest)

    private suspend fun doConfirmPurchase(
        orderConfirmationParams: ConfirmPurchaseOrderRequest
    ): RestResult<Response<PurchaseOrderResultDataDto>> =
        orderApi.confirmPurchase(orderConfirmationParams)

    private suspend fun doCheckPaymentOrderResult(
        purchaseOrderId: Long,
        orderRequest: GetOrderRequest
    ): RestResult<Response<DataWrapperDto>> =
        orderApi.checkPurchaseOrderStatus(purchaseOrderId, orderRequest)

    /**
     * A null return means the order is still NEW or PROCESS and the caller should keep checking.
     * Every other status gives a final Ok or Fail.
     */
    private fun handlePaymentOrderResult(
        purchaseOrder: PurchaseOrderDomain
    ): PaymentOrderResultDomain? = when (purchaseOrder.status) {
        PurchaseOrderStatusDomain.PAID -> Ok(
            OrderActionDomain.CheckPurchaseStatus
        )

        PurchaseOrderStatusDomain.NEW, PurchaseOrderStatusDomain.PROCESS -> {
            null
        }

        // Both cancelled statuses are reported as EmptyOrderPositionsFailure.
        PurchaseOrderStatusDomain.CANCELED, PurchaseOrderStatusDomain.CANCELED_EXPIRED -> {
            Fail(EmptyOrderPositionsFailure)
        }

        PurchaseOrderStatusDomain.VOIDED -> {
            Fail(PaymentFailedFailure)
        }

        // The early returns leave the whole function with EmptyFailure if either the ACS URL or
        // the transaction id is missing, so Reconfirm3DS is only built when both are present.
        PurchaseOrderStatusDomain.THREE_DS_PENDING -> {
            Ok(
                OrderActionDomain.Reconfirm3DS(
                    acsRedirectUrl = purchaseOrder.paymentData?.redirectAcsUrl
                        ?: return Fail(
                            EmptyFailure
                        ),
                    threeDSecureServerTransactionId = purchaseOrder.paymentData?.threeDSecureServerTransactionId
                        ?: return Fail(
                            EmptyFailure
                        )
                )
            )
        }
    }

    /**
     * Only changes from CALCULATION to PAYMENT, and only inside one awaitOrder flow.
     */
    private enum class AwaitPhase {
        CALCULATION, PAYMENT,
    }
}
