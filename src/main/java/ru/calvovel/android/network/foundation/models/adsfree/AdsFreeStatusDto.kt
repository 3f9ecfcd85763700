/*
 * Holds the ads-free state read from the JSON key "ads_disabled"; a JSON null there decodes to a
 * null adsDisabled instead of failing.
 */
package ru.calvovel.android.network.foundation.models.adsfree

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("AdsDisabledSerializer")
data class AdsFreeStatusDto(
    @SerialName("ads_disabled") val adsDisabled: AdsFreeUntilDto?
)
