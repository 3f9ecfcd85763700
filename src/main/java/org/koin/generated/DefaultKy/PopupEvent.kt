/*
 * Popup event payload whose properties Gson writes under their @SerializedName keys. Defaults fill
 * the auth type, front type, SDK version and category, so callers need to supply only eventType.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

/**
 * Картографирующий класс
 *
 * @property screenName - название статистического экрана
 */
internal data class PopupEvent(
    @SerializedName("auth_type")
    private val authType: String = "SID",
    @SerializedName("type_front")
    private val typeFront: String = "app",
    @SerializedName("event_type")
    private val eventType: String,
    @SerializedName("channel")
    private val channel: String? = null,
    @SerializedName("logUid")
    private val logUid: String? = null,
    @SerializedName("partnerName")
    private val partnerName: String? = null,
    @SerializedName("sdkVersion")
    private val sdkVersion: String? = "android_1.8.17",
    @SerializedName("clientId")
    private val clientId: String? = null,
    @SerializedName("value")
    private val value: String? = null,
    @SerializedName("event_category")
    private val eventCategory: String? = "ELK",
) : AdaptiveEventContract {
    /**
     * Declared in the class body, so the generated data class equals, hashCode, copy and toString
     * leave it out.
     */
    private val screenName = "SID_ELK_Popup screen"

    /**
     * Delegates to the interface default, and toMap below does the same; neither override changes
     * behaviour.
     */
    override fun toJson(): String {
        return super.toJson()
    }

    override fun toMap(): LinkedHashMap<Any?, Any?> {
        return super.toMap()
    }

    /**
     * Returns the same fixed name for every instance, whatever the constructor arguments are.
     */
    override fun getScreenName(): String {
        return screenName
    }
}
