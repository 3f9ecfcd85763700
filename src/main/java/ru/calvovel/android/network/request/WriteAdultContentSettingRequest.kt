/*
 * Saves the adult-content setting via w_save_user_data, sending it as tag with a fixed value of 1
 * under the same safemode/android keys.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject

class WriteAdultContentSettingRequest internal constructor(
    requestId: String,
    adultContentValue: Int
) : CatalitRequest(
    requestId, "w_save_user_data",
    mapOf(
        "key1" to "safemode", "key2" to "android",
        "value" to "1", "tag" to adultContentValue.toString()
    )
) {

    override fun parseResponse(obj: JsonObject) {
        // A missing success field counts as failure.
        result = obj["success"]?.asBoolean ?: false
    }

    companion object
}
