/*
 * Builds the w_give_subscription call for a class and campaign; once a response is parsed, result
 * is set to the success value.
 */
package ru.calvovel.android.network.request.subscription

import com.google.gson.JsonObject
import ru.calvovel.android.network.request.CatalitRequest

class GiveSubscriptionRequest(requestId: String, rebillId: Long, descr: Int, classId : Long, campaign : Long) : CatalitRequest(requestId, "w_give_subscription", mapOf()) {
    init {
        // Negative rebillId or descr leaves that key out, e.g. rebillId -1 and descr 2 send descr,
        // class and campaign only.
        params = mutableMapOf<String, Any>().apply {
            if (rebillId >= 0) {
                put("rebill_id", rebillId)
            }
            if (descr >= 0) {
                put("descr", descr)
            }
            put("class", classId)
            put("campaign", campaign)
        }
    }

    override fun parseResponse(obj: JsonObject) {
        result = success
    }

    companion object
}
