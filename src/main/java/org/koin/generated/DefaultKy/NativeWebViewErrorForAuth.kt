/*
 * Analytics error event for native web-view authentication, with fields named for Gson by their
 * annotations; toJson and toMap both hand the whole object to JsonHelper.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

import java.util.LinkedHashMap

internal data class NativeWebViewErrorForAuth(
    @SerializedName(value = "auth_type")
    private val authType: String,
    @SerializedName(value = "type_front")
    private val typeFront: String,
    @SerializedName(value = "channel")
    private val channel: String?,
    @SerializedName(value = "partnerName")
    private val partnerName: String?,
    @SerializedName(value = "sdkVersion")
    private val sdkVersion: String?,
    @SerializedName(value = "clientId")
    private val clientId: String?,
    @SerializedName(value = "final_event")
    private val finalEvent: String?,
    @SerializedName(value = "event_type")
    private val eventType: String,
    @SerializedName(value = "event_category")
    private val eventCategory: String?,
) : AdaptiveEventContract {
    /**
     * Fixes auth_type, type_front, sdkVersion and event_category and leaves final_event null, so
     * callers pass only channel, partner name, client id and event type.
     */
    constructor(channel: String?, partnerName: String?, clientId: String?, eventType: String) : this(
        "SID", "app", channel, partnerName, "android_1.8.17", clientId, null, eventType, "webView"
    )

    override val errorMessage: String = "SID_Auth native error"
    override fun toJson(): String =  JsonHelper.toJson(this)

    override fun toMap(): LinkedHashMap<String, Any?> = JsonHelper.toMap(this)
}
