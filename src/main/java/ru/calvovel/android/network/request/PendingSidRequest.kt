/*
 * Adds a status string from the reply to the base sid parsing, wrapping the parsed SidResponse in
 * a PendingSidResponse.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject

import ru.calvovel.android.network.response.PendingSidResponse
import ru.calvovel.android.network.response.SidResponse

abstract class PendingSidRequest(id: String, function: String) :
    SidRequest(id, function) {

    @Throws(Exception::class)
    override fun parseResponse(obj: JsonObject) {
        super.parseResponse(obj)
        // The super call must have stored a SidResponse, or this cast throws.
        val sidResponse = result as SidResponse
        val statusObj = obj["status"]
        // A missing status field becomes an empty string.
        val status = statusObj?.asString ?: ""
        result = PendingSidResponse(sidResponse, status)
    }
}
