/*
 * Data model that kotlinx.serialization maps to and from JSON for a user's belverex entry; every
 * property is nullable and has no default, so each key's value may be JSON null, and time-related
 * fields stay unparsed strings.
 */
package ru.calvovel.android.network.foundation.models.user.belverex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * The OpenApiName annotation supplies the name ShortBelverexSerializer, which differs from the
 * Kotlin class name.
 */
@Serializable
@OpenApiName("ShortBelverexSerializer")
data class ShortUserBelverexModel(
    @SerialName(value = "id")
    val id: Long?,
    @SerialName(value = "is_active")
    val isActive: Boolean?,
    @SerialName(value = "price")
    val price: Float?,
    @SerialName(value = "rebill_id")
    val rebillId: String?,
    @SerialName("gift_arts_refresh_at")
    val giftArtsRefreshAt: String?,
    @SerialName("valid_till")
    val validTill: String?,
    @SerialName("grace_period_start")
    val gracePeriodStart: String?,
)
