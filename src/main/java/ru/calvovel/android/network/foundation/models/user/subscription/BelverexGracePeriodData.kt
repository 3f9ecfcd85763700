/*
 * Holds subscription grace-period state decoded with kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * is_active is required; start_at may be missing and then decodes as null, kept as unparsed text.
 */
@Serializable
@OpenApiName(value = "GracePeriodInfo")
data class BelverexGracePeriodData(
    @SerialName("is_active")
    val isActive: Boolean,

    @SerialName("start_at")
    val startAt: String? = null
)
