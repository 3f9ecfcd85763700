/*
 * Represents a "Show" analytics event whose properties Gson writes under the @SerializedName keys.
 * Its public constructor fixes eventType to "Show". getScreen and toMap both pass the whole object
 * to JsonHelper.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

/**
 * Because the primary constructor is private, only code inside this class can pass a different
 * eventType.
 */
data class RootShow private constructor(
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
    @SerializedName("widget_name")
    val widgetName: String?,
    @SerializedName("widget_type")
    val widgetType: String?,
    @SerializedName("event_category")
    val eventCategory: String?
) : AdaptiveEventContract {

    // The event type of this event is always "Show".
    constructor(
        authType: String,
        typeFront: String,
        channel: String?,
        logUid: String?,
        partnerName: String?,
        sdkVersion: String?,
        clientId: String?,
        widgetName: String?,
        widgetType: String?,
        eventCategory: String?
    ) : this(
        authType,
        typeFront,
        "Show",
        channel,
        logUid,
        partnerName,
        sdkVersion,
        clientId,
        widgetName,
        widgetType,
        eventCategory
    )

    @JvmField
    val screenName: String = "SID_ELK_Profile screen"

    override fun getScreenName(): String = screenName

    override fun getScreen(): String = JsonHelper.toJson2(this)

    override fun toMap(): LinkedHashMap<String, Any> = JsonHelper.toMap(this)
}
