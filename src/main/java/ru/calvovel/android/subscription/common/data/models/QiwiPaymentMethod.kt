package ru.calvovel.android.subscription.common.data.models

import com.google.gson.annotations.SerializedName

/**
 * Base class for method based on which the payment will be executed
 */
sealed class QiwiPaymentMethod (
    @SerializedName("type")
    val type:String
)
