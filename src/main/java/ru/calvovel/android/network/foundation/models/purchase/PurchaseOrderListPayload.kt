/*
 * Serializable page of purchase orders with the cursor-based pagination details returned beside
 * them.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPaginationFoundation

@Serializable
data class PurchaseOrderListPayload(
    val data: List<PurchaseOrderDto>,
    val pagination: CursorPaginationFoundation
)
