/*
 * Describes a purchase calculation payload that nests a fund allocation and a list of position
 * payloads, decoded with kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The JSON key is funds_allocation, not fund_allocation. Nothing here checks totalPositionsCount
 * against positions.size.
 */
@Serializable
@OpenApiName("Calculation")
data class CalculationDto(
    @SerialName("funds_allocation") val fundAllocation: FundAllocationDto,
    @SerialName("positions") val positions: List<PurchasePositionDto>,
    @SerialName("total_position_count") val totalPositionsCount: Int,
)
