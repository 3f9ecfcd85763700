/*
 * Event payload whose properties Gson maps to keys such as auth_type and event_type. Only
 * eventType must be given. authType, typeFront and eventCategory default to fixed values, and the
 * rest default to null. The JSON and map methods delegate to JsonHelper, and the description
 * getter returns a fixed string.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

data class ProfitsEvent(
    @SerializedName("auth_type")
    val authType: String = "SID",

    @SerializedName("type_front")
    val typeFront: String = "app",

    @SerializedName("event_type")
    val eventType: String,

    @SerializedName("channel")
    val channel: String? = null,

    @SerializedName("logUid")
    val logUid: String? = null,

    @SerializedName("partnerName")
    val partnerName: String? = null,

    @SerializedName("sdkVersion")
    val sdkVersion: String? = null,

    @SerializedName("clientId")
    val clientId: String? = null,

    @SerializedName("value")
    val value: String? = null,

    @SerializedName("element_name")
    val elementName: String? = null,

    @SerializedName("widget_name")
    val widgetName: String? = null,

    @SerializedName("widget_type")
    val widgetType: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("is_adaptive")
    val isAdaptive: String? = null,

    @SerializedName("event_category")
    val eventCategory: String? = "ELK"

) : AdaptiveEventContract {

    @JvmField
    val widgetDescription: String = "SID_ELK_Profits widget"

    override fun toJson(): String {
        return JsonHelper.toJson2(this)
    }

    override fun toMap(): LinkedHashMap<String, Any?>? {
        return JsonHelper.toMap(this)
    }

    override fun getWidgetDescription(): String? {
        return widgetDescription
    }
}
