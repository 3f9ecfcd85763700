/*
 * Serializable defaults holder whose ssoOpenIn value is "browser" when not supplied.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
internal data class Defaults(
    @SerializedName("ssoOpenIn") val ssoOpenIn: String = "browser",
)
