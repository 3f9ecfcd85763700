package ru.calvovel.android.purchases.requestorder.domain.model

import kotlinx.serialization.Serializable

/** The state of handing a purchase out. */
@Serializable
enum class PurchaseIssuanceStatusDomain {
    WAITING,
    PENDING,
    ISSUED,
    UNISSUED,
    UNSUPPORTED,
}
