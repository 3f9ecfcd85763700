/*
 * Represents the remaining payment methods as one payment list entry that pays through the web
 * with ROBOKASSA_COMMON.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

object OtherMethods : PaymentItem.Method(
    PaymentMethodDomain.Web(
        paymentSystem = PaymentSystemDomain.ROBOKASSA_COMMON
    )
)
