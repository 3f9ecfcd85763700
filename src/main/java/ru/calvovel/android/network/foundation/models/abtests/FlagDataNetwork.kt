/*
 * Holds one flag as three strings read from one-letter serialized keys.
 */
package ru.calvovel.android.network.foundation.models.abtests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The property names can change without touching the wire format, because the n, v and t keys from
 * SerialName fix it.
 */
@Serializable
@OpenApiName("FlagSerializer")
data class FlagDataNetwork(
    // Имя параметра
    @SerialName("n") val name: String,
    // Значение для параметра
    @SerialName("v") val value: String,
    // Тип параметра
    @SerialName("t") val type: String
)
