/*
 * Numeric codes and string constants for payment errors, plus a mapping from server error strings
 * onto QiwiPaymentBelverexError values. The mapping uses only the string constants; the numeric
 * codes stand on their own.
 */
package ru.calvovel.android.subscription.common.domain

/**
 * Numeric codes are independent of the string constants below; the function in this file never
 * converts between them.
 */
const val UNKNOWN_CODE = 10008
const val BANK_TECHNICAL_ERROR_CODE = 10001
const val WRONG_CARD_ERROR_CODE = 10002
const val EXPIRED_CARD_ERROR_CODE = 10003
const val INSUFFICIENT_FUNDS_ERROR_CODE = 10004
const val OVER_LIMIT_ERROR_CODE = 10005
const val QIWI_TECHINCAL_ERROR_CODE = 10009
const val USER_HAS_BELVEREX_CODE = 10007

/**
 * Strings compared exactly by getQiwiErrorFromString.
 */
const val ACQUIRING_INVALID_CARD = "declined-by-issuer-requisites-invalid"
const val ACQUIRING_EXPIRED_CARD = "technical-error-card-requisites"
const val ACQUIRING_INSUFFICIENT_FUNDS = "declined-by-issuer-insufficient-funds"
const val ACQUIRING_LIMIT_EXCEEDED = "declined-by-issuer-over-limit"
const val ACQUIRING_ACQUIRER_ERROR = "declined-by-acquirer"
const val ACQUIRING_ISSUER_NOT_AVAILABLE = "declined-by-issuer-expiration-invalid"
const val GATEWAY_TECHNICAL_ERROR = "gateway-technical-error"
const val USER_HAS_ACTIVE_BELVEREX_ERROR = "UserHasActiveBelverexError"

/**
 * Maps an acquiring or gateway error string onto QiwiPaymentBelverexError; the match is exact and
 * case-sensitive.
 */
fun getQiwiErrorFromString(error: String): QiwiPaymentBelverexError {
    return when (error) {
        ACQUIRING_INVALID_CARD -> QiwiPaymentBelverexError.WRONG_CARD_ERROR
        ACQUIRING_EXPIRED_CARD -> QiwiPaymentBelverexError.EXPIRED_CARD_ERROR
        ACQUIRING_INSUFFICIENT_FUNDS -> QiwiPaymentBelverexError.INSUFFICIENT_FUNDS_ERROR
        ACQUIRING_LIMIT_EXCEEDED -> QiwiPaymentBelverexError.OVER_LIMIT_ERROR
        ACQUIRING_ACQUIRER_ERROR -> QiwiPaymentBelverexError.QIWI_TECHNICAL_ERROR
        // Two distinct strings here and below both yield BANK_TECHNICAL_ERROR, so the mapping
        // cannot be reversed uniquely.
        ACQUIRING_ISSUER_NOT_AVAILABLE -> QiwiPaymentBelverexError.BANK_TECHNICAL_ERROR
        GATEWAY_TECHNICAL_ERROR -> QiwiPaymentBelverexError.BANK_TECHNICAL_ERROR
        // Any string not listed, for example "declined-by-acquirer " with a trailing space, falls
        // through to UNKNOWN.
        USER_HAS_ACTIVE_BELVEREX_ERROR -> QiwiPaymentBelverexError.USER_HAS_BELVEREX
        else -> QiwiPaymentBelverexError.UNKNOWN
    }
}
