/*
 * Groups a nested BelverexAnyArtsData, a renewal value kept as raw text and an optional count,
 * each mapped from a snake_case JSON key through SerialName.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * This class keeps renewAt as an unparsed String and does no date parsing, and specialSetArts
 * falls back to null when its key is missing.
 */
@Serializable
@OpenApiName("BelverexArts")
data class BelverexArtsData(
    @SerialName("any_arts")
    val anyArts: BelverexAnyArtsData,
    @SerialName("renew_at")
    val renewAt: String,
    @SerialName("special_set_arts")
    val specialSetArts: Int? = null
)
