package ru.calvovel.android.purchases.requestorder.domain.model

import kotlinx.serialization.Serializable

/** The stage a purchase order is in. */
@Serializable
enum class PurchaseOrderStatusDomain {
    WAITING_FOR_CONFIRMATION,
    PAYMENT,
    ISSUANCE,
    SUCCESS,
    FAIL,
    UNSUPPORTED,
}
