package ru.calvovel.android.subscription.common.data.models

import com.google.gson.annotations.SerializedName

/**
 * Model of method based on which the payment will be executed
 * in case when user's card is already linked
 */
data class QiwiRebillPaymentMethod(
    @SerializedName("token")
    val token: String
) : QiwiPaymentMethod("LINKED_CARD")
