/*
 * Converts the confirmation parameters into the request sent by confirmOrder. The payment method
 * decides which optional fields are set. The rebill id is converted with toInt, and the return
 * links are passed through their own toDto.
 */
package ru.calvovel.android.purchases.requestorder.data.mapper

import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.network.foundation.models.purchase.ConfirmPurchaseOrderRequest
import ru.calvovel.android.network.foundation.models.purchase.ReturnFromPaymentLinksData
import ru.calvovel.android.purchases.requestorder.domain.model.OrderConfirmationParamsDomain
import ru.calvovel.android.purchases.requestorder.domain.model.ReturnFromPaymentLinksDomain

/**
 * Unknown payment systems map to a null paymentSystemId. savedPaymentMethodId is filled in only for
 * Rebill methods, and inAppStore only for InApp.
 */
internal fun OrderConfirmationParamsDomain.toDto() = ConfirmPurchaseOrderRequest(
    paymentSystemId = paymentMethod?.paymentSystem?.mapToNullOnUnknown()?.id,
    receiptEmail = receiptEmail,
    loyaltyBonusAmount = loyaltyBonusAmount,
    shouldSavePaymentMethod = shouldSavePaymentMethod,
    savedPaymentMethodId = (paymentMethod as? PaymentMethodDomain.Rebill)?.rebill?.id?.toInt(),
    returnFromPaymentLinksData = returnAfterPaymentLinks?.toDto(),
    putMoneyIntoAccountAmount = putMoneyIntoAccountAmount,
    otpPhoneNumber = otpPhoneNumber,
    inAppStore = if (paymentMethod is PaymentMethodDomain.InApp) GOOGLE_PURCHASE_METHOD else null
)

/**
 * The success and fail links are passed by position, so their order must match the first two
 * parameters of ReturnFromPaymentLinksData.
 */
internal fun ReturnFromPaymentLinksDomain.toDto() =
    ReturnFromPaymentLinksData(successPayment, failPayment)

/** The payment system, or null when it is [PaymentSystemDomain.UNKNOWN]. */
private fun PaymentSystemDomain.mapToNullOnUnknown(): PaymentSystemDomain? =
    takeIf { it != PaymentSystemDomain.UNKNOWN }

/**
 * Sent as inAppStore whenever the payment method is InApp. Every other method sends null.
 */
private const val GOOGLE_PURCHASE_METHOD = 2
