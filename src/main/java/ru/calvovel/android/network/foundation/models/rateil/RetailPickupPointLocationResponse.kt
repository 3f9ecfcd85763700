/*
 * Serializable pickup point coordinates, held as strings rather than numbers, so callers must
 * parse them before any arithmetic.
 */
package ru.calvovel.android.network.foundation.models.rateil

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("RetailLocationSerializer")
public data class RetailPickupPointLocationResponse (
    val latitude: String,
    val longitude: String
)
