/*
 * Holds the payload for an app-to-app SID auth popup event, with Gson keys set by SerializedName.
 * Its secondary constructor fixes the auth type, front type, SDK version and event category, so
 * callers supply only the event-specific fields. Both toJson and toMap pass the whole object to
 * JsonHelper.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

internal data class App2AppDialogModel(
    @SerializedName("auth_type")
    val authType: String,
    @SerializedName("type_front")
    val typeFront: String,
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("logUid")
    val logUid: String?,
    @SerializedName("partnerName")
    val partnerName: String?,
    @SerializedName("sdkVersion")
    val sdkVersion: String?,
    @SerializedName("clientId")
    val clientId: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("event_category")
    val eventCategory: String?,

): AdaptiveEventContract {

    override val title: String = "SID Auth Popup"

    /**
     * Fills in the constants authType "SID", typeFront "app", eventCategory "APP2APP" and the
     * fixed SDK version, so only these six arguments vary per event.
     */
    constructor(
        eventType: String,
        channel: String?,
        logUid: String?,
        partnerName: String?,
        clientId: String?,
        value: String?
    ) : this(
        authType = "SID",
        typeFront = "app",
        eventType = eventType,
        channel = channel,
        logUid = logUid,
        partnerName = partnerName,
        sdkVersion = "android_1.8.17",
        clientId = clientId,
        value = value,
        eventCategory = "APP2APP"
    )


    override fun toJson(): String {
        return JsonHelper.toJson2(this)
    }

    override fun toMap(): Map<String, Any> {
        return JsonHelper.toMap(this)
    }
}
