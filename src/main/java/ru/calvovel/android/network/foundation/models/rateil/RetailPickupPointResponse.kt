/*
 * Serializable wrapper that nests the list of pickup point entries under one data field.
 */
package ru.calvovel.android.network.foundation.models.rateil

import kotlinx.serialization.Serializable

@Serializable
public data class RetailPickupPointResponse(
    val data: List<RetailPickupPointDataResponse>,
)
