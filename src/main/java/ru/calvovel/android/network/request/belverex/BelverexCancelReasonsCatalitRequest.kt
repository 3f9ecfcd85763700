/*
 * Saves user data through w_save_user_data with the offer id, the platform, a fixed value of 1,
 * the apply time and serialized JSON; the reply is ignored.
 */
package ru.calvovel.android.network.request.belverex

import com.google.gson.JsonObject

import ru.calvovel.android.network.request.CatalitRequest

class BelverexCancelReasonsCatalitRequest(
    id: String, interviewApplyTime: String, offerId: Long, serializedJson: String
) : CatalitRequest(id, "w_save_user_data") {

    init {
        this.params = mapOf(
            "updated" to interviewApplyTime,
            "value" to 1,
            "key1" to offerId,
            "key2" to "android",
            "tag" to serializedJson
        )
    }

    override fun parseResponse(jobject: JsonObject) {}
}
