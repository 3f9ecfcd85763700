/*
 * Sends w_advertising_off with the class id as a string. Because mustContainResult returns false
 * and parseResponse ignores the body, success yields no result.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject

class DisableAdvertisingRequest(id: String?, classId: Int) :
    CatalitRequest(id, FUNCTION_NAME) {
    var id: String? = id

    init {
        // This replaces the base params with an immutable one-entry map.
        params = mapOf("class" to classId.toString())
    }

    override fun mustContainResult(): Boolean {
        return false
    }

    override fun parseResponse(obj: JsonObject) = Unit

    companion object {
        const val FUNCTION_NAME: String = "w_advertising_off"
    }
}
