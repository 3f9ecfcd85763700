package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.core.models.purchase.RebillInfo
import ru.calvovel.android.purchasecommon.models.PaymentMethod

/**
 * Payment-list entry whose Blik method is bound to the given rebill. Because it is a data class,
 * two entries with the same rebill are equal.
 */
data class BlikRebillItem(
    val rebill: RebillInfo,
) : PaymentItem.Method(
    paymentMethod = PaymentMethod.Blik(
        rebill = rebill
    )
)
