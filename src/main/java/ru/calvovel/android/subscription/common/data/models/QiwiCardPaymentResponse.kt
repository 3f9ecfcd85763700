package ru.calvovel.android.subscription.common.data.models

/**
 * code is 6001 for 3-D Secure, the HTTP code on plain success, or 10009 for a non-https URL;
 * unused fields are empty strings.
 */
data class QiwiCardPaymentResponse(
    val code: Int,
    val transactionId: String,
    val paReq: String,
    val ascUrl: String,
    val md: String,
    val htmlForm: String
)
