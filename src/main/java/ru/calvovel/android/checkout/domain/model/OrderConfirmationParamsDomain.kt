/*
 * Bundles optional inputs for confirming an order; every field is nullable with no default, so
 * callers must pass each one, using null where a value is absent.
 */
package ru.calvovel.android.checkout.domain.model

import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

data class OrderConfirmationParamsDomain(
    val paymentMethod: PaymentMethodDomain?,
    val receiptEmail: String?,
    val loyaltyBonusAmount: Float?,
    val shouldSavePaymentMethod: Boolean?,
    val returnAfterPaymentLinks: ReturnFromPaymentLinksDomain?,
    val putMoneyIntoAccountAmount: Float?,
    val retailOrder: RetailOrderParamsDomain?,
    val otpPhoneNumber: String?,
)
