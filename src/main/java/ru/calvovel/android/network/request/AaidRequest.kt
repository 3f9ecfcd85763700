/*
 * Sends the aaid value as the token parameter to w_save_adv_token; no result is required, and
 * nothing is read from the reply.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject

class AaidRequest(val id: String?, aaid: String) : CatalitRequest(id, FUNCTION_NAME) {

    override fun mustContainResult(): Boolean {
        return false
    }

    override fun parseResponse(result: JsonObject) {
    }

    companion object {
        private const val FUNCTION_NAME = "w_save_adv_token"
    }

    init {
        // The aaid argument is used only here and is not kept as a property.
        this.params = mapOf("token" to aaid)
    }
}
