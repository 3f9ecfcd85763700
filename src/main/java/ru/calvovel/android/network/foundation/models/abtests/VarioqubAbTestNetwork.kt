/*
 * Holds A/B test data decoded by kotlinx.serialization: a user id, an experiments string, numeric
 * test ids and flag entries.
 */
package ru.calvovel.android.network.foundation.models.abtests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Every key, including the short "i", must be present when decoding, since no field has a default.
 */
@Serializable
@OpenApiName("VarioqubFlagsResponseSerializer")
data class VarioqubAbTestNetwork(
    @SerialName("i") val userId: String,
    @SerialName("experiments") val experiments: String,
    @SerialName("testids") val testIds: List<Int>,
    @SerialName("flags") val flags: List<FlagDataNetwork>
)
