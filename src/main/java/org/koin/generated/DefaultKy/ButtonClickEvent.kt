/*
 * Carries one login-button click for analytics as nine nullable string fields, which Gson
 * serializes under the keys in each SerializedName annotation; authType and eventCategory use
 * snake_case keys. The log tag and the analytics map are built by toJson2 and toMapRecursive.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

data class ButtonClickEvent(
    @SerializedName(
        "sdkVersion"
    ) private val sdkVersion: String?,
    @SerializedName(
        "clientId"
    ) private val clientId: String?,
    @SerializedName(
        "partnerName"
    ) private val partnerName: String?,
    @SerializedName(
        "logUid"
    ) private val logUid: String?,
    @SerializedName(
        "authApp"
    ) private val authApp: String?,
    @SerializedName(
        "channel"
    ) private val channel: String?,
    @SerializedName(
        "personalView"
    ) private val personalView: String?,
    @SerializedName(
        "auth_type"
    ) private val authType: String?,
    @SerializedName(
        "event_category"
    ) private val eventCategory: String?
) : AdaptiveEventContract {
    /**
     * Every instance returns the same name, whatever its field values.
     */
    override fun getEventName(): String {
        return "SID Login Button Click"
    }
    /**
     * Recomputed on every read; nothing is cached.
     */
    override val logTag: String
        get() {
            return toJson2()
        }
    override fun toAnalyticsMap(): LinkedHashMap<String, Any> {
        return toMapRecursive()
    }
    /**
     * Replaces the data-class toString, so the output starts with ButtonClick and prints null
     * fields as the text null.
     */
    override fun toString(): String {
        return "ButtonClick(sdkVersion=$sdkVersion, clientId=$clientId, partnerName=$partnerName, " +
            "logUid=$logUid, authApp=$authApp, channel=$channel, personalView=$personalView, " +
            "authType=$authType, eventCategory=$eventCategory)"
    }
}
