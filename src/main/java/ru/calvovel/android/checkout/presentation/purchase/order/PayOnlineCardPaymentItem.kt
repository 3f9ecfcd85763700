package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

/**
 * A payment item representing the payOnline card payment method.
 * This class extends `PaymentItem.Method` and uses `PaymentSystemDomain.PAYONLINE_CARD` internally.
 */
object PayOnlineCardPaymentItem : PaymentItem.Method(
    PaymentMethodDomain.Web(
        PaymentSystemDomain.PAYONLINE_CARD
    )
)
