package ru.calvovel.android.purchases.requestorder.data.mapper

import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.network.foundation.models.purchase.ConfirmPurchaseOrderRequest
import ru.calvovel.android.network.foundation.models.purchase.ReturnFromPaymentLinksData
import ru.calvovel.android.purchases.requestorder.domain.model.OrderConfirmationParamsDomain
import ru.calvovel.android.purchases.requestorder.domain.model.ReturnFromPaymentLinksDomain

/**
 * Unknown payment systems map to a null paymentSystemId. rebillId is filled in only for Rebill
 * methods, and purchaseMethod only for InApp.
 */
internal fun OrderConfirmationParamsDomain.toDto() = ConfirmPurchaseOrderRequest(
    paymentSystemId = paymentMethod?.paymentSystem?.mapToNullOnUnknown()?.id,
    receiptEmail = receiptEmail,
    loyaltyBonusAmount = loyaltyBonusAmount,
    shouldSavePaymentMethod = shouldSavePaymentMethod,
    rebillId = (paymentMethod as? PaymentMethodDomain.Rebill)?.rebill?.id?.toInt(),
    returnFromPaymentLinks = returnAfterPaymentLinks?.toDto(),
    putMoneyIntoAccountAmount = putMoneyIntoAccountAmount,
    otpPhoneNumber = otpPhoneNumber,
    purchaseMethod = if (paymentMethod is PaymentMethodDomain.InApp) GOOGLE_PURCHASE_METHOD else null
)

internal fun ReturnFromPaymentLinksDomain.toDto() =
    ReturnFromPaymentLinksData(successPayment, failPayment)

private const val GOOGLE_PURCHASE_METHOD = 2
