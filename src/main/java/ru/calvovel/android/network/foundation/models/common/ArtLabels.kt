/*
 * Holds four boolean label flags read from snake_case JSON keys through kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Each flag defaults to false, so a payload that omits any of these keys still decodes, with that
 * label treated as unset.
 */
@Serializable
@OpenApiName("ArtLabelsSerializer")
data class ArtLabels(
    @SerialName("is_new")
    val isNew: Boolean = false,
    @SerialName("is_bestseller")
    val isBestseller: Boolean = false,
    @SerialName("is_litres_exclusive")
    val isLitresExclusive: Boolean = false,
    @SerialName("is_sales_hit")
    val isSalesHit: Boolean = false,
)
