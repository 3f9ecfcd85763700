/*
 * Describes the "Other Authorization" analytics event; Gson maps each field to its SerializedName
 * key, while JSON and map output come from toJson2 and toParamsMap.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

/**
 * Every field, including the flag-like successAuth and isUserNew, is a nullable String, and only
 * eventCategory uses a snake_case key.
 */
internal data class OtherAuth(
    @SerializedName("sdkVersion") private val sdkVersion: String?,
    @SerializedName("clientId") private val clientId: String?,
    @SerializedName("partnerName") private val partnerName: String?,
    @SerializedName("logUid") private val logUid: String?,
    @SerializedName("authApp") private val authApp: String?,
    @SerializedName("channel") private val channel: String?,
    @SerializedName("authService") private val authService: String?,
    @SerializedName("successAuth") private val successAuth: String?,
    @SerializedName("isUserNew") private val isUserNew: String?,
    @SerializedName("event_category") private val eventCategory: String?,
) : AnalyticsEvent2 {

    override fun toJson() = toJson2()
    override fun toMap() = toParamsMap()
    override fun getEventName() = "Other Authorization"

}
