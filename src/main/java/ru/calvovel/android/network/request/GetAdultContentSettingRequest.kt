/*
 * Requests the user's stored adult-content setting via r_get_user_data for the safemode/android
 * key pair.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject

class GetAdultContentSettingRequest internal constructor(requestId: String) : CatalitRequest(
    requestId, "r_get_user_data",
    mapOf("key1" to "safemode", "key2" to "android")
) {

    override fun parseResponse(obj: JsonObject) {
        // Takes tag from the first user_data entry; falls back to NO_VALUE (-1) if any lookup
        // yields null.
        result = obj["user_data"]?.asJsonArray?.get(0)?.asJsonObject?.get("tag")?.asInt ?: NO_VALUE
    }

    companion object {
        const val NO_VALUE = -1
    }
}
