/*
 * Holds an access token with its expiry time and optional auth type, with field names fixed for
 * Gson and marked for kotlinx serialization.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import sid.sdk.global.models.TypeAuthModel

@Serializable
data class AppTokenEntity(
    @SerializedName("token")
    val token: String,
    @SerializedName("expiresTime")
    val expiresTime: Long,
    @SerializedName("typeAuth")
    val typeAuth: TypeAuthModel?
)
