/*
 * Analytics event for the offer widget. JsonHelper converts the instance into a map or a JSON
 * string, and the SerializedName keys, not the Kotlin property names, name the output fields.
 * Authentication type, front type and category default to fixed values, and every other optional
 * field defaults to null.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

public data class OffersEvent(
    @SerializedName("event_type")
    private val eventType: String,
    @SerializedName("auth_type")
    private val authType: String = "SID",
    @SerializedName("type_front")
    private val typeFront: String = "app",
    @SerializedName("channel")
    private val channel: String? = null,
    @SerializedName("clientId")
    private val clientId: String? = null,
    @SerializedName("logUid")
    private val logUid: String? = null,
    @SerializedName("sdkVersion")
    private val sdkVersion: String? = null,
    @SerializedName("partnerName")
    private val partnerName: String? = null,
    @SerializedName("event_category")
    private val eventCategory: String? = "ELK",
    @SerializedName("widget_type")
    private val widgetType: String? = null,
    @SerializedName("widget_name")
    private val widgetName: String? = null,
    @SerializedName("side")
    private val side: String? = null,
    @SerializedName("value")
    private val value: String? = null,
) : AdaptiveEventContract {

    /**
     * Fixed title shared by every instance, whatever its event type.
     */
    override val title: String = "SID_ELK_Offer widget"

    override fun toMap(): LinkedHashMap<String, Any?> {
        return JsonHelper.toMap(this)
    }

    override fun toJson(): String? {
        return JsonHelper.toJson2(this)
    }
}
