package ru.calvovel.android.purchases.requestorder.domain.model

import kotlinx.serialization.Serializable

/** The state of an order's payment. */
@Serializable
enum class PurchasePaymentStatusDomain {
    WAITING,
    PENDING,
    PAID,
    UNPAID,
    UNSUPPORTED,
}
