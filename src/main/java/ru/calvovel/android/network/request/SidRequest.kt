/*
 * Base for calls whose reply carries a sid. parseResponse requires sid and defaults currency to
 * RUB and city, country and region to empty strings. It then stores them as a SidResponse result.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject

import ru.calvovel.android.network.response.SidResponse

/**
 * Request SID by id
 */
abstract class SidRequest(id: String, function: String) :
    CatalitRequest(id, function) {
    @Throws(Exception::class)
    override fun parseResponse(obj: JsonObject) {
        // A missing sid makes this throw, which parseResponse declares.
        val sid = obj["sid"].asString
        val currency = obj["currency"]?.asString ?: "RUB"
        val city = obj["city"]?.asString ?: ""
        val country = obj["country"]?.asString ?: ""
        val region = obj["region"]?.asString ?: ""
        val response = SidResponse(sid, city, currency, country, region)
        result = response
    }

    companion object
}
