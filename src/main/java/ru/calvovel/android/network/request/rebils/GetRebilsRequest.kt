/*
 * Builds the r_get_rebills request and turns the rebill array in its response into a
 * GetRebilsResponse of CardRebill items.
 */
package ru.calvovel.android.network.request.rebils

import com.google.gson.JsonObject

import ru.calvovel.android.network.request.CatalitRequest

class GetRebilsRequest(requestId: String, descr: Int) :
        CatalitRequest(requestId, "r_get_rebills", emptyMap()) {

    init {
        // A zero or negative descr keeps the empty map passed to the constructor, so descr is sent
        // only when it is positive.
        if (descr > 0)
            params = mapOf("descr" to descr)
    }

    override fun parseResponse(obj: JsonObject) {
        // A missing rebill array gives an empty list, and a missing id or user_service_id becomes
        // an empty string.
        val cards = obj.get("rebill")?.asJsonArray?.map {
            CardRebill(
                it.asJsonObject.get("id")?.asString ?: "",
                it.asJsonObject.get("user_service_id")?.asString ?: ""
            )
        } ?: emptyList()

        result = GetRebilsResponse(cards)
    }

    companion object {
        const val DMR = 64
        const val BLIK = 100
        const val MAP = 73
        const val PayOnline = 32
        const val PaymentWall = 68
    }
}
