/*
 * Sends the sum and phone number under w_megafon_otp_init and keeps the reply's order_id string as
 * its result.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject

class MobileCommerceMegafonInit(id: String, phoneNumber: String, sum: Float) : CatalitRequest(id, FUNCTION_NAME, null, null) {

    init {
        params = mapOf("sum" to sum, "phone" to phoneNumber)
    }

    @Throws(Exception::class)
    override fun parseResponse(obj: JsonObject) {
        // A reply without order_id goes to onFailure and sets no result.
        if (obj.has("order_id")) {
            result = obj.get("order_id").asString
        } else {
            onFailure(obj)
        }
    }

    companion object {
        const val FUNCTION_NAME = "w_megafon_otp_init"
    }
}
