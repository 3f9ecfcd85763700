package ru.calvovel.android.subscription.common.data.models

import com.google.gson.annotations.SerializedName

/**
 * Response of the qiwi payment proceed api call
 */
data class QiwiPaymentResponse(
    @SerializedName("invoiceStatus")
    val invoiceStatus: String,
    @SerializedName("paymentUid")
    val paymentUid: String,
    @SerializedName("paymentStatus")
    val paymentStatus: String,
    @SerializedName("confirmationInfo")
    val confirmationInfo: ConfirmationInfo? = null,
    @SerializedName("failedInfo")
    val qiwiError: QiwiError?
)
