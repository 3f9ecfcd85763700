/*
 * Sends a banner click to the w_mobile_banner_click function with the banner id and ignores
 * whatever comes back.
 */
package ru.calvovel.android.network.request

import com.google.gson.JsonObject

class MobileBannerClickRequest(val id: String?, bannerId: String) : CatalitRequest(id, FUNCTION_NAME) {
    init {
        // Params hold only the banner entry, and they are set once, when the request is built.
        params = mapOf("banner" to bannerId)
    }

    override fun parseResponse(result: JsonObject) {
        // nothing to do
    }

    override fun mustContainResult(): Boolean {
        return false
    }

    companion object {
        private const val FUNCTION_NAME = "w_mobile_banner_click"
    }
}
