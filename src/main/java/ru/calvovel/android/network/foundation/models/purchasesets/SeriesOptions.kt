/*
 * Holds two integers, id and type, serialized to and from JSON under their property names.
 */
package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("SeriesOptions")
data class SeriesOptions(
    val id: Int,
    val type: Int
)
