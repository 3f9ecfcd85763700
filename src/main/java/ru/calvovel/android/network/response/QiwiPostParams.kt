/*
 * Gson model of the post_params object; @SerializedName maps each snake_case JSON key to its
 * camelCase field.
 */
package ru.calvovel.android.network.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class QiwiPostParams(
    val amount: String,
    @SerializedName("callback_url")
    val callbackUrl: String,
    val currency: String,
    @SerializedName("decline_url")
    val declineUrl: String,
    val email: String?,
    @SerializedName("merchant_site")
    val merchantSite: String,
    @SerializedName("merchant_uid")
    val merchantUid: String,
    val opcode: String,
    @SerializedName("order_id")
    val orderId: String,
    val sign: String,
    @SerializedName("success_url")
    val successUrl: String
)
