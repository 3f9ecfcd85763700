/*
 * A mobile-payment Method entry that also carries an optional phone and a boolean flag.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

data class PhonePaymentItem(
    val phone: String?,
    val cleanMegafon: Boolean
) : PaymentItem.Method(PaymentMethodDomain.Mobile)
