/*
 * A single shared Method entry that pays through a web flow for one fixed card payment system.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

object SberCardPaymentItem : PaymentItem.Method(PaymentMethodDomain.Web(PaymentSystemDomain.SBER_CARD))
