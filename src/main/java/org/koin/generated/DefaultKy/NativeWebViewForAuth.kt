/*
 * Describes a web-view auth event whose fields serialize under the given JSON names; JsonHelper
 * turns it into a JSON string or a map, and its source name is fixed.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

/**
 * Only eventType lacks a default, so every construction must pass it; the other nullable fields
 * default to null except eventCategory.
 */
data class NativeWebViewForAuth(
    @SerializedName("auth_type")
    private val authType: String = "SID",
    @SerializedName("type_front")
    private val typeFront: String = "app",
    @SerializedName("channel")
    private val channel: String? = null,
    @SerializedName("partnerName")
    private val partnerName: String? = null,
    @SerializedName("sdkVersion")
    private val sdkVersion: String? = null,
    @SerializedName("clientId")
    private val clientId: String? = null,
    @SerializedName("screen_type")
    private val screenType: String? = null,
    @SerializedName("final_event")
    private val finalEvent: String? = null,
    @SerializedName("event_type")
    private val eventType: String,
    @SerializedName("event_category")
    private val eventCategory: String? = "webView"
) : AdaptiveEventContract {
    override fun toJsonString(): String = JsonHelper.toJson2(this)

    override fun toMap(): LinkedHashMap<String, Any?> = JsonHelper.toMap(this)

    override val sourceName: String = "SID_Auth native"
}
