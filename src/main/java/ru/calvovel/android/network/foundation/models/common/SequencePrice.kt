/*
 * Holds one price entry of a series, decoded by kotlinx.serialization from snake_case JSON keys
 * into camelCase properties.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The OpenApiName annotation links this class to the SeriesPrices schema, and a null
 * in_app_product decodes to null.
 */
@Serializable
@OpenApiName("SeriesPrices")
data class SequencePrice(
    @SerialName("arts_count") val artsCount: Int,
    @SerialName("full_price") val fullPrice: Float,
    @SerialName("final_price") val finalPrice: Float,
    @SerialName("discount_percent") val discountPercent: Float,
    @SerialName("in_app_product") val inAppProduct: InAppProduct?
)
