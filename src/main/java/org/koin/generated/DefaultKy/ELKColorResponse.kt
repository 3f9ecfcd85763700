/*
 * Serializable data class with optional hex and transparent fields, both defaulting to null.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ELKColorResponse(
    @SerializedName("hex")
    val hex: String? = null,
    @SerializedName("transparent")
    val transparent: Float? = null,
)
