/*
 * Describes a webview authorization error as an event whose message and map are built from the
 * object itself.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

data class WebViewErrorForAuth(
    @SerializedName("auth_type") val authType: String,
    @SerializedName("type_front") val typeFront: String,
    @SerializedName("event_category") val eventCategory: String?,
    @SerializedName("channel") val channel: String?,
    @SerializedName("partnerName") val partnerName: String?,
    @SerializedName("sdkVersion") val sdkVersion: String?,
    @SerializedName("clientId") val clientId: String?,
    @SerializedName("error_link") val errorLink: String?,
    @SerializedName("uri_is_null") val uriIsNull: Boolean
) : AdaptiveEventContract {
    override val title: String = "SID_Auth webview error"
    override val message: String
        get() = JsonHelper.toJson(this)

    /**
     * A new map is built on each call through JsonHelper.
     */
    override fun toMap(): LinkedHashMap<String, Any?> = JsonHelper.toMap(this)
}
