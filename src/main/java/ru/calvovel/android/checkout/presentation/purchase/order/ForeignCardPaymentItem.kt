/*
 * Represents the foreign card choice as a single payment list entry that pays through the web with
 * ROBOKASSA_FOREIGN_CARD.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

object ForeignCardPaymentItem : PaymentItem.Method(
    PaymentMethodDomain.Web(
        paymentSystem = PaymentSystemDomain.ROBOKASSA_FOREIGN_CARD
    )
)
