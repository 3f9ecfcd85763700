/*
 * Saves the "safemode" user-data key for "android" with a fixed value of "1" and the given setting
 * as its "tag". The result is the server's "success" flag, or false if that flag is absent.
 */
package ru.calvovel.android.network.request.user

import com.google.gson.JsonObject
import ru.calvovel.android.network.request.CatalitRequest

class WriteAdultContentSettingRequest(requestId: String, adultContentValue: Int) : CatalitRequest(requestId, "w_save_user_data",
    mapOf("key1" to "safemode","key2" to "android", "value" to "1", "tag" to adultContentValue.toString())) {

    companion object {}

    override fun parseResponse(obj: JsonObject) {
        val doneElement = obj["success"]
        result = doneElement?.asBoolean ?: false
    }
}
