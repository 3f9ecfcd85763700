/*
 * Holds a pay-by-click reply parsed by Gson. containsResult is true only when url is non-null,
 * whatever the value of success.
 */
package ru.calvovel.android.network.response

import com.google.gson.annotations.SerializedName

data class PayByClickResponse(
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("success") var success: Boolean = false,
) : CatalitResponse() {
    override fun containsResult(): Boolean {
        return url != null
    }
}
