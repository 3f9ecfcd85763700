/*
 * Builds parameters for the w_creditcard_init call and reads an order id back. The constructor
 * fills the params map with the sum, a fixed description code, and either a rebill id or an
 * authorization code. parseResponse stores order_id as the result, or reports failure code 200007
 * when it cannot be read.
 */
package ru.calvovel.android.network.request

import android.text.TextUtils

import com.google.gson.JsonObject

import ru.calvovel.android.logger.Logger

class BlikInitRequest(
    id: String, sum: String, authorizationCode: String?, rebillId: String?,
    needSavePaymentData: Boolean, private val mLogger: Logger?,
) : CatalitRequest(id, FUNCTION_NAME, HashMap()) {

    init {
        params.apply {
            put("sum", sum)
            put("descr", DESCR_BLICK)

            // preventrebill is sent only when an authorization code is present and the caller did
            // not ask to save payment data.
            if (!TextUtils.isEmpty(authorizationCode) && !needSavePaymentData) {
                put("preventrebill", 1)
            }

            // A non-empty rebill id wins. Otherwise authorization_code is put even when it is null
            // or empty.
            if (!TextUtils.isEmpty(rebillId)) {
                put("rebill_id", rebillId)
            } else {
                put("authorization_code", authorizationCode)
            }
        }
    }

    @Throws(Exception::class)
    override fun parseResponse(json: JsonObject) {
        // A missing or non-primitive order_id throws here and is turned into an onFailure call
        // instead of propagating.
        try {
            result = json["order_id"].asString
        } catch (e: Exception) {
            mLogger?.i(("logs4support::  BlikInitRequest has no param order_id. response: $json"))
            onFailure(200007, "error parse response")
        }

    }

    companion object {
        const val DESCR_BLICK = 100
        const val FUNCTION_NAME = "w_creditcard_init"
    }
}
