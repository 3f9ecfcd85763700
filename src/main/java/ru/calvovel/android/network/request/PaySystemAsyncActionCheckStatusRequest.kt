/*
 * Requests the status of an asynchronous payment-system action by its id and maps the reply into a
 * StatusResponse that holds the id plus an optional result and error message.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class PaySystemAsyncActionCheckStatusRequest(id: String, actionId: String)
    : CatalitRequest(id, FUNCTION_NAME, null, null) {

    companion object {
        const val FUNCTION_NAME = "r_paysystem_async_action_status"
    }

    data class StatusResponse(@SerializedName("error_msg") val error: String?,
                              @SerializedName("id") val id: String,
                              @SerializedName("result") val result: String?)

    init {
        /**
         * The constructor's id goes to CatalitRequest, while the action id is sent under the key
         * id.
         */
        params = mutableMapOf("id" to actionId)
    }

    @Throws(Exception::class)
    override fun parseResponse(obj: JsonObject) {
        // The reply is converted to a tree before mapping, and a null tree calls onFailureNoParam
        // with the name response.
        val response = mGson.toJsonTree(obj)
        if (response != null) {
            result = mGson.fromJson(response, StatusResponse::class.java)
        } else {
            this.onFailureNoParam("response")
        }
    }
}
