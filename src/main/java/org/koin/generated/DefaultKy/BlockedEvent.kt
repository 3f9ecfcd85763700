/*
 * Describes a blocked-login analytics event as five nullable strings, each serialized under the
 * key named in its annotation. Both toJson2 and toMap are given the whole instance. Equality and
 * hashing cover all five fields, and two null values count as equal.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

internal class BlockedEvent(
    @SerializedName("reason")
    private val reason: String?,
    @SerializedName("sdkVersion")
    private val sdkVersion: String?,
    @SerializedName("clientId")
    private val clientId: String?,
    @SerializedName("partnerName")
    private val partnerName: String?,
    @SerializedName("event_category")
    private val eventCategory: String?
): AdaptiveEventContract {

    override fun getJson(): String = toJson2(this)

    override fun toMap(): LinkedHashMap<String, Any?> = toMap(this)

    override fun getScreenName(): String = "SID Login Blocked"

    override fun toString(): String {
        return "ButtonBlocked(reason=$reason, sdkVersion=$sdkVersion, clientId=$clientId," +
                " partnerName=$partnerName, eventCategory=$eventCategory)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockedEvent) return false

        if (reason != other.reason) return false
        if (sdkVersion != other.sdkVersion) return false
        if (clientId != other.clientId) return false
        if (partnerName != other.partnerName) return false
        if (eventCategory != other.eventCategory) return false

        return true
    }

    /**
     * Folds each field into the result, multiplying by 31 between steps, and a null field adds 0.
     * For example, with only reason set, the result is reason.hashCode() times 31 to the fourth
     * power.
     */
    override fun hashCode(): Int {
        var result = reason?.hashCode() ?: 0
        result = 31 * result + (sdkVersion?.hashCode() ?: 0)
        result = 31 * result + (clientId?.hashCode() ?: 0)
        result = 31 * result + (partnerName?.hashCode() ?: 0)
        result = 31 * result + (eventCategory?.hashCode() ?: 0)
        return result
    }
}
