package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

data class JsonPayloadN(
    /**
     * Поля события перехода в браузер для авторизации.
     *
     * @property authType - тип авторизации
     * @property typeFront - тип авторизации во фронтенде
     * @property channel - канал
     * @property logUid - uid для логов
     * @property partnerName - имя партнера
     * @property sdkVersion - версия SDK
     * @property clientId - client id
     * @property isDefaultColor - признак цвета по умолчанию
     * @property eventCategory - категория события
     */

    @SerializedName(value = "auth_type")
    private val authType: String,

    @SerializedName(value = "type_front")
    private val typeFront: String,

    @SerializedName(value = "channel")
    private val channel: String?,

    @SerializedName(value = "logUid")
    private val logUid: String?,

    @SerializedName(value = "partnerName")
    private val partnerName: String?,

    @SerializedName(value = "sdkVersion")
    private val sdkVersion: String?,

    @SerializedName(value = "clientId")
    private val clientId: String?,

    @SerializedName(value = "is_default_color")
    private val isDefaultColor: String?,

    @SerializedName(value = "event_category")
    private val eventCategory: String?

) : AnalyticsEvent {

    /**
     * Fixed event name shared by every instance, independent of the field values.
     */
    override val eventName: String = "SID_AUTH open browser"

    /**
     * The JSON body is built from this object's own fields, so nullable fields follow JsonHelper's
     * handling of nulls.
     */
    override fun buildJsonData(): String {
        return JsonHelper.toJson(this)
    }

    override fun buildParamMap(): LinkedHashMap<String, String> {
        return JsonHelper.toMap(this)
    }

    /**
     * Overridden by hand, so the label and field list must be kept in step with the constructor.
     */
    override fun toString(): String {
        return "OpenWebViewForAuth(authType=$authType, typeFront=$typeFront, channel=$channel, logUid=$logUid, " +
            "partnerName=$partnerName, sdkVersion=$sdkVersion, clientId=$clientId, " +
            "isDefaultColor=$isDefaultColor, eventCategory=$eventCategory)"
    }
}
