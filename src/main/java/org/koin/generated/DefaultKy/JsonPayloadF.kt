/*
 * Models an error-screen analytics event as ten string fields, each serialized under the key named
 * in its annotation; authType, typeFront and eventType are non-null and the rest are nullable. The
 * short constructor fills authType, typeFront, sdkVersion and eventCategory with fixed values, so
 * callers supply only the six event-specific fields. getScreenName returns a fixed field, and
 * toJson2 and toMap are given the whole instance. Equality and hashing cover all ten constructor
 * fields but not screenName.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

internal class JsonPayloadF(
    @SerializedName("auth_type")
    private val authType: String,
    @SerializedName("type_front")
    private val typeFront: String,
    @SerializedName("event_type")
    private val eventType: String,
    @SerializedName("error_type")
    private val errorType: String?,
    @SerializedName("channel")
    private val channel: String?,
    @SerializedName("logUid")
    private val logUid: String?,
    @SerializedName("partnerName")
    private val partnerName: String?,
    @SerializedName("sdkVersion")
    private val sdkVersion: String?,
    @SerializedName("clientId")
    private val clientId: String?,
    @SerializedName("event_category")
    private val eventCategory: String?
) : AdaptiveEventContract {

    /**
     * This value is the same for every instance, and equals and hashCode leave it out.
     */
    @JvmField
    val screenName: String = "SID_Error screen"

    override fun getJson(): String {
        return toJson2(this)
    }

    override fun toMap(): LinkedHashMap<String, Any?> {
        return toMap(this)
    }

    /**
     * Sets authType to "SID", typeFront to "app", sdkVersion to a fixed Android version string and
     * eventCategory to "ELK". The six parameters map in order onto eventType, errorType, channel,
     * logUid, partnerName and clientId.
     */
    constructor(
        eventType: String, errorType: String?, channel: String?, logUid: String?, partnerName: String?,
        clientId: String?
    ) : this("SID", "app", eventType, errorType, channel, logUid, partnerName,
        "android_1.8.17", clientId, "ELK")

    override fun getScreenName(): String {
        return screenName
    }

    override fun toString(): String {
        return "ErrorEvent(authType=" + authType + ", typeFront=" + typeFront + ", eventType=" + eventType +
                ", errorType=" + errorType + ", channel=" + channel + ", logUid=" + logUid +
                ", partnerName=" + partnerName + ", sdkVersion=" + sdkVersion +
                ", clientId=" + clientId + ", eventCategory=" + eventCategory + ")"
    }

    /**
     * Hashes the three non-null fields directly and adds 0 for each null one, multiplying by 31
     * between steps, so two events that are equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = authType.hashCode()
        result = 31 * result + typeFront.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + (errorType?.hashCode() ?: 0)
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + (logUid?.hashCode() ?: 0)
        result = 31 * result + (partnerName?.hashCode() ?: 0)
        result = 31 * result + (sdkVersion?.hashCode() ?: 0)
        result = 31 * result + (clientId?.hashCode() ?: 0)
        result = 31 * result + (eventCategory?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonPayloadF) return false

        if (authType != other.authType) return false
        if (typeFront != other.typeFront) return false
        if (eventType != other.eventType) return false
        if (errorType != other.errorType) return false
        if (channel != other.channel) return false
        if (logUid != other.logUid) return false
        if (partnerName != other.partnerName) return false
        if (sdkVersion != other.sdkVersion) return false
        if (clientId != other.clientId) return false
        if (eventCategory != other.eventCategory) return false

        return true
    }
}
