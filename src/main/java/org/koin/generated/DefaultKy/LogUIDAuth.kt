/*
 * Describes an authentication log event whose fields Gson writes under the SerializedName keys,
 * and gets its JSON and map forms from AdaptiveEventContract's default members.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

/**
 * Only authType and typeFront are required; every other field may be null.
 */
data class LogUIDAuth(
    @SerializedName("auth_type")
    private val authType: String,
    @SerializedName("type_front")
    private val typeFront: String,
    @SerializedName("event_category")
    private val eventCategory: String?,
    @SerializedName("channel")
    private val channel: String?,
    @SerializedName("partnerName")
    private val partnerName: String?,
    @SerializedName("sdkVersion")
    private val sdkVersion: String?,
    @SerializedName("clientId")
    private val clientId: String?,
    @SerializedName("logUid")
    private val logUID: String?,
    @SerializedName("auth_loguid")
    private val authLogUID: String?,
) : AdaptiveEventContract {
    override val logUidName: String = "SID_Auth log uid"

    /**
     * Both overrides just call the interface defaults.
     */
    override fun toJson(): String = super.toJson()
    override fun toMap(): LinkedHashMap<String, Any?> = super.toMap()
}
