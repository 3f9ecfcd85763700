/*
 * Builds a request for the r_async_order_status function that sends a single order_id parameter
 * and maps the JSON reply into an OrderStatus through Gson. The STATUS_ constants list the status
 * strings that callers can compare against OrderStatus.status.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

class CheckAsyncOrderRequest(id: String?, orderId: String) : CatalitRequest(id, FUNCTION_NAME ) {

    data class OrderStatus(@SerializedName("status") val status: String?,
                           @SerializedName("tag1") val tag1: String?,
                           @SerializedName("tag2") val tag2: String?,
                           @SerializedName("user_service_id") val userServiceId: String?)

    init {
        params = mutableMapOf("order_id" to orderId)
    }

    @Throws(Exception::class)
    override fun parseResponse(obj: JsonObject) {
        // The anonymous TypeToken subclass supplies the OrderStatus type, and all four of its
        // fields are nullable, so a reply may omit any of them.
        result = mGson.fromJson(obj, object: TypeToken<OrderStatus>() {}.type)
    }

    companion object {

        const val FUNCTION_NAME = "r_async_order_status"
        const val STATUS_INIT = "init"
        const val STATUS_SENDING = "sending"
        const val STATUS_OK = "ok"
        const val STATUS_ERROR = "error"
    }
}
