/*
 * Holds a single until value as raw, unparsed text, serialized with kotlinx.serialization as a
 * one-field object.
 */
package ru.calvovel.android.network.foundation.models.adsfree

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("AdsDisabledUntilSerializer")
data class AdsFreeUntilDto(
    val until: String
)
