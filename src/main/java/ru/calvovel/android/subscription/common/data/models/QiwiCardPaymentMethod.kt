package ru.calvovel.android.subscription.common.data.models

import com.google.gson.annotations.SerializedName
import ru.calvovel.android.network.foundation.models.purchase.CreateOrderMethod

/**
 * Card details serialized into the payment request; the type tag passed to the parent is the CARD
 * order method name, and cvv and pan are held in plain strings.
 */
data class QiwiCardPaymentMethod(
    @SerializedName("pan") val pan: String,
    @SerializedName("expireMonth") val expireMonth: Int,
    @SerializedName("expireYear") val expireYear: Int,
    @SerializedName("cvv") val cvv: String,
    @SerializedName("cardHolder") val cardHolder: String
) : QiwiPaymentMethod(CreateOrderMethod.CARD.toString())
