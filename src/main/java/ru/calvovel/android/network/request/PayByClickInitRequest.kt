/*
 * Builds a catalit call to w_paybuyclick_init that carries a sum. Replies that hold a url are
 * parsed into a PayByClickResponse, and replies without one are passed to onFailureNoParam.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import ru.calvovel.android.network.response.PayByClickResponse

class PayByClickInitRequest(id: String, sum: Float) : CatalitRequest(id, FUNCTION_NAME) {
    init {
        // The sum is sent as a Float under the key sum, and this map replaces any params already
        // set.
        val params: MutableMap<String, Any> = HashMap()
        params["sum"] = sum
        this.params = params
    }

    @Throws(Exception::class)
    override fun parseResponse(obj: JsonObject) {
        if (obj.has(KEY_URL)) {
            // The whole reply object is mapped, not just url, so order_id and success are filled
            // in when present.
            val myType = object : TypeToken<PayByClickResponse>() {}.type
            result = mGson.fromJson(obj, myType)
        } else {
            onFailureNoParam(KEY_URL)
        }
    }

    companion object {
        const val FUNCTION_NAME = "w_paybuyclick_init"
        const val KEY_URL = "url"
    }
}
