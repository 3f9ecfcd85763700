/*
 * An immutable data class holding one retail paper order's details: ids, status, pickup and
 * delivery info, customer, paper positions and whether cancellation is allowed.
 */
package ru.calvovel.android.paper.domain.model

import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.requestorder.domain.model.RetailCustomer
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain

/**
 * Timestamps are kept as raw strings, and most fields are nullable, so consumers must handle
 * missing values; books is never null but may be empty.
 */
data class WelvoViaDetailsDomain(
    val id: Int,
    val retailNumber: Long,
    val createdAt: String,
    val status: RetailOrderStatusDomain?,
    val pickupPointId: String?,
    val pickupPointName: String?,
    val address: String?,
    val deliveryAt: String?,
    val pickupExpiresAt: String?,
    val customer: RetailCustomer?,
    val books: List<PurchasePositionDomain.Paper>,
    val cancellationAvailable: Boolean,
    val pickupPointOpeningHours: String?,
)
