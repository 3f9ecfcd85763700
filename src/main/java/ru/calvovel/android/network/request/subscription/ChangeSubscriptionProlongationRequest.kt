/*
 * Builds the w_change_subs_prolongation call that sets the prolongation flag for one offer; no
 * result is required and the response is never read.
 */
package ru.calvovel.android.network.request.subscription

import com.google.gson.JsonObject
import ru.calvovel.android.network.request.CatalitRequest

class ChangeSubscriptionProlongationRequest(
    requestId: String,
    offerId: Long,
    activate: Boolean
) : CatalitRequest(
    requestId, "w_change_subs_prolongation",
        mapOf("offer" to offerId, "prolongation" to if (activate) 1L else 0L)
) {
    override fun mustContainResult(): Boolean = false

    override fun parseResponse(any: JsonObject) {
        // The response carries no payload to parse.
    }

    companion object
}
