/*
 * A single shared Method entry for one fixed payment system, handled as a third-party payment
 * method.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

object SberSpasiboPaymentItem : PaymentItem.Method(PaymentMethodDomain.ThirdParty(PaymentSystemDomain.SBER_SPASIBO))
