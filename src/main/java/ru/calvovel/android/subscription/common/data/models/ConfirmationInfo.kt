package ru.calvovel.android.subscription.common.data.models

import com.google.gson.annotations.SerializedName

/**
 * Fields passed to the bank's 3-D Secure page; Gson leaves any missing field null despite the
 * non-null types.
 */
data class ConfirmationInfo(
    @SerializedName("acsUrl") val acsUrl: String,
    @SerializedName("paReq") val paReq: String,
    @SerializedName("md") val md: String
)
