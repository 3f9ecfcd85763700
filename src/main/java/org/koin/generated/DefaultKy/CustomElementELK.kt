/*
 * Holds one event record whose Gson @SerializedName annotations fix the JSON keys, with three
 * fields required and the rest nullable. It meets AdaptiveEventContract by giving a constant
 * element name and handing both JSON and map conversion to JsonHelper.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

data class CustomElementELK(
    @SerializedName("event_type") val eventType: String,
    @SerializedName("auth_type") val authType: String,
    @SerializedName("type_front") val typeFront: String,
    @SerializedName("channel") val channel: String?,
    @SerializedName("clientId") val clientId: String?,
    @SerializedName("logUid") val logUid: String?,
    @SerializedName("sdkVersion") val sdkVersion: String?,
    @SerializedName("partnerName") val partnerName: String?,
    @SerializedName("event_category") val eventCategory: String?,
    @SerializedName("widget_type") val widgetType: String?
) : AdaptiveEventContract {

    /**
     * Declared in the body, not the constructor, so it stays out of the data class's equals,
     * hashCode, toString and copy.
     */
    override val elementName = "SID_ELK_Custom widget"

    override fun toJson(): String = JsonHelper.toJson(this)

    override fun toMap(): LinkedHashMap<String, Any?> =
        JsonHelper.toMap(this)
}
