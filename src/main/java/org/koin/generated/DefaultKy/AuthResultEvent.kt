/*
 * Holds the fields of one authentication-result analytics event as an AdaptiveEventContract, each
 * nullable and mapped by Gson to the JSON key named in its SerializedName annotation.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

internal data class AuthResultEvent(
    @SerializedName("sdkVersion") private val sdkVersion: String?,
    @SerializedName("clientId") private val clientId: String?,
    @SerializedName("partnerName") private val partnerName: String?,
    @SerializedName("logUid") private val logUid: String?,
    @SerializedName("authApp") private val authApp: String?,
    @SerializedName("channel") private val channel: String?,
    @SerializedName("personalView") private val personalView: String?,
    @SerializedName("result") private val result: String?,
    @SerializedName("errorDescription") private val errorDescription: String?,
    @SerializedName("event_category") private val eventCategory: String?
) : AdaptiveEventContract {

    /**
     * The name is a constant, so every instance reports the same event name whatever its field
     * values are.
     */
    override fun eventName(): String {
        return "SID Login Auth Result"
    }

    override fun toString(): String {
        // Prints all ten fields under the prefix "AuthResult", and a string template prints a null
        // field as "null".
        return "AuthResult(sdkVersion=$sdkVersion, clientId=$clientId, partnerName=$partnerName, logUid=$logUid, authApp=$authApp, channel=$channel, personalView=$personalView, result=$result, errorDescription=$errorDescription, eventCategory=$eventCategory)"
    }
}
