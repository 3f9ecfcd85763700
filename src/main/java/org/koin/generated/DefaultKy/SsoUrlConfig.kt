/*
 * Holds a required URL and an optional lite URL, read from the JSON keys "url" and "urlLite".
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
internal class SsoUrlConfig(
    @SerializedName("url") private val url: String,
    @SerializedName("urlLite") private val urlLite: String?,
)
