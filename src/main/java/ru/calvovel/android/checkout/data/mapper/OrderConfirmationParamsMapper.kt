/*
 * Converts the checkout's order-confirmation domain parameters into the network request that
 * confirms a purchase order. The top-level mapper hands the nested return-link and retail-order
 * parameters to the two smaller toDto extensions. Those extensions copy fields one to one under
 * the request's own names, such as successPayment to successPaymentUrlRedirect and address to
 * pickupPointAddress.
 */
package ru.calvovel.android.checkout.data.mapper

import ru.calvovel.android.checkout.domain.model.OrderConfirmationParamsDomain
import ru.calvovel.android.checkout.domain.model.RetailOrderParamsDomain
import ru.calvovel.android.checkout.domain.model.ReturnFromPaymentLinksDomain
import ru.calvovel.android.network.foundation.models.purchase.ConfirmPurchaseOrderRequest
import ru.calvovel.android.network.foundation.models.purchase.RetailOrderData
import ru.calvovel.android.network.foundation.models.purchase.ReturnFromPaymentLinksData
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.getPaymentSystem

/**
 * Absent domain parts stay null in the request, so no payment method gives a null paymentSystemId.
 * rebillId is filled only when the method is a Card that has a rebill, and its id is converted
 * with toInt.
 */
internal fun OrderConfirmationParamsDomain.toDto(): ConfirmPurchaseOrderRequest {
    return ConfirmPurchaseOrderRequest(
        paymentSystemId = paymentMethod?.getPaymentSystem()?.id,
        receiptEmail = receiptEmail,
        loyaltyBonusAmount = loyaltyBonusAmount,
        shouldSavePaymentMethod = shouldSavePaymentMethod,
        rebillId = (paymentMethod as? PaymentMethodDomain.Card)?.rebill?.id?.toInt(),
        returnFromPaymentLinksData = returnAfterPaymentLinks?.toDto(),
        putMoneyIntoAccountAmount = putMoneyIntoAccountAmount,
        retailOrder = retailOrder?.toDto(),
        otpPhoneNumber = otpPhoneNumber,
    )
}

internal fun ReturnFromPaymentLinksDomain.toDto() = ReturnFromPaymentLinksData(
    successPaymentUrlRedirect = successPayment,
    failPaymentUrlRedirect = failPayment,
)

internal fun RetailOrderParamsDomain.toDto() = RetailOrderData(
    order = retailOrderNumber,
    pickupPointId = pickupPointId,
    pickupPointName = pickupPointName,
    pickupPointAddress = address,
    fullName = customerFullName,
    email = customerEmail,
)
