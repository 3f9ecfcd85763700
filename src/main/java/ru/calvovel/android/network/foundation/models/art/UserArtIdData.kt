/*
 * Serializable pairing of an art id with an account id, named UserArtInfo for OpenAPI.
 */
package ru.calvovel.android.network.foundation.models.art

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * In JSON, the plain id key carries the account id, while art_id carries the work's id.
 */
@Serializable
@OpenApiName("UserArtInfo")
/**
Данные аккаунта о прочитанном/прослушанном произведении
 */
data class UserArtIdData(
    @SerialName("art_id")
    /**
    ID произведения
     */
    val artId: Long,
    @SerialName("id")
    /**
    ID аккаунта
     */
    val id: Long
)
