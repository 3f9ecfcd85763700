package ru.calvovel.android.purchases.requestorder.domain.model

import kotlinx.serialization.Serializable

/** The state of an in-app payment. */
@Serializable
enum class InAppPurchaseStatusDomain {
    WAITING,
    PAID,
    UNPAID,
    UNSUPPORTED,
}
