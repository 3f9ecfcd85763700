/*
 * Holds one analytics event that Gson serializes under the keys named in each SerializedName
 * annotation, and reports it under a fixed module name. toJson and toMap both hand the event
 * itself to JsonHelper.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

internal data class AdaptiveEvent(
    @field:SerializedName(value = "auth_type")
    private val authType: String,
    @field:SerializedName(value = "type_front")
    private val typeFront: String,
    @field:SerializedName(value = "event_type")
    private val eventType: String = "Show",
    @field:SerializedName(value = "channel")
    private val channel: String? = null,
    @field:SerializedName(value = "logUid")
    private val logUid: String? = null,
    @field:SerializedName(value = "partnerName")
    private val partnerName: String? = null,
    @field:SerializedName(value = "sdkVersion")
    private val sdkVersion: String? = null,
    @field:SerializedName(value = "clientId")
    private val clientId: String? = null,
    @field:SerializedName(value = "event_category")
    private val eventCategory: String? = null,
) : AdaptiveEventContract {
    public override val moduleName: String = "SID_ELK_Adaptive"
    public override fun toJson(): String = JsonHelper.toJson(any = this)
    /**
     * Returns an insertion-ordered map of nullable string values, as built by JsonHelper.
     */
    public override fun toMap(): LinkedHashMap<String, String?> = JsonHelper.toMap(any = this)
}
