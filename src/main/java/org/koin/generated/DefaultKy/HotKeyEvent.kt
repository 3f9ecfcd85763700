/*
 * Describes one HotKeys widget analytics event whose JSON keys are fixed by Gson's SerializedName
 * names. Only eventType must be given; authType, typeFront, sdkVersion and eventCategory have
 * preset defaults and the other fields default to null. The tag, JSON and map forms required by
 * AdaptiveEventContract come from JsonHelper.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

/**
 * Событие виджета HotKeys.
 */
data class HotKeyEvent(
    @SerializedName(value = "auth_type")
    val authType: String = "SID",
    @SerializedName(value = "type_front")
    val typeFront: String = "app",
    @SerializedName(value = "event_type")
    val eventType: String,
    @SerializedName(value = "channel")
    val channel: String? = null,
    @SerializedName(value = "logUid")
    val logUid: String? = null,
    @SerializedName(value = "partnerName")
    val partnerName: String? = null,
    @SerializedName(value = "sdkVersion")
    val sdkVersion: String? = "android_1.8.17",
    @SerializedName(value = "clientId")
    val clientId: String? = null,
    @SerializedName(value = "widget_count")
    val widgetCount: String? = null,
    @SerializedName(value = "value")
    val value: String? = null,
    @SerializedName(value = "widget_number")
    val widgetNumber: String? = null,
    @SerializedName(value = "widget_title")
    val widgetTitle: String? = null,
    @SerializedName(value = "element_name")
    val elementName: String? = null,
    @SerializedName(value = "event_category")
    val eventCategory: String? = "ELK"
) : AdaptiveEventContract {

    /**
     * The tag is a constant, identical for every instance whatever its field values.
     */
    override fun getTag(): String = "SID_ELK_HotKeys widget"

    /**
     * The event passes itself to JsonHelper, so defaulted fields are included in the output.
     */
    override fun toJson(): String = JsonHelper.toJson2(anyObj = this)

    /**
     * The result type is LinkedHashMap, which keeps keys in insertion order.
     */
    override fun toMap(): LinkedHashMap<String, Any?> = JsonHelper.toMap(obj = this)
}
