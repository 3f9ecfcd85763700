/*
 * Reads the "safemode" user-data key for "android" from the server and stores its integer "tag" as
 * the result. If user_data or tag is missing, the result is NO_VALUE.
 */
package ru.calvovel.android.network.request.user

import com.google.gson.JsonObject
import ru.calvovel.android.network.request.CatalitRequest

class GetAdultContentSettingRequest(requestId: String) : CatalitRequest(requestId, "r_get_user_data",
    mapOf("key1" to "safemode","key2" to "android")) {

    companion object {
        const val NO_VALUE: Int = -1
    }

    override fun parseResponse(obj: JsonObject) {
        val userDataArray = obj["user_data"]
        val userDataElement = userDataArray?.asJsonArray?.get(0)
        val valElement = userDataElement?.asJsonObject?.get("tag")
        result = valElement?.asInt ?: NO_VALUE
    }
}
