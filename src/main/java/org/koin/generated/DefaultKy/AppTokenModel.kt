package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import sid.sdk.global.models.TypeAuthModel

/**
 * Gson reads the SerializedName keys and kotlinx.serialization reads the property names. Both must
 * stay identical for the two parsers to agree.
 */
@Serializable
data class AppTokenModel(
    @SerializedName("code") val code: String,
    @SerializedName("state") val state: String,
    @SerializedName("token") override val token: String,
    @SerializedName("createTime") override val createTime: Long,
    @SerializedName("typeAuth") override val typeAuth: TypeAuthModel?,
) : AuthTokenData
