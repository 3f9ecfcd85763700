/*
 * Bundles the inputs for confirming an order: payment method, receipt email, bonus and top-up
 * amounts, return links, a save-method flag and an OTP phone number.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import ru.calvovel.android.core.models.purchase.PaymentMethodDomain

/**
 * Every field is nullable, so an option that does not apply stays null.
 */
data class OrderConfirmationParamsDomain(
    val paymentMethod: PaymentMethodDomain?,
    val receiptEmail: String?,
    val loyaltyBonusAmount: Float?,
    val shouldSavePaymentMethod: Boolean?,
    val returnAfterPaymentLinks: ReturnFromPaymentLinksDomain?,
    val putMoneyIntoAccountAmount: Float?,
    val otpPhoneNumber: String?,
)
