package ru.calvovel.android.authorization.analytics

/**
 * Why a one-time sid sign-in failed, as sent with the failure event: taken from the HTTP code of
 * the failed request, or NO_RESPONSE when the request got no answer.
 */
enum class AuthorisationOtpFailedReason(val value: String) {
    NO_RESPONSE("no_response"),
    UNAUTHORIZED("unauthorized"),
    FORBIDDEN("forbidden"),
    NOT_FOUND("not_found"),
    SERVER_ERROR("server_error"),
    OTHER("other");

    companion object {
        fun getByCode(code: Int?): AuthorisationOtpFailedReason = when (code) {
            null -> NO_RESPONSE
            401 -> UNAUTHORIZED
            403 -> FORBIDDEN
            404 -> NOT_FOUND
            in 500..599 -> SERVER_ERROR
            else -> OTHER
        }
    }
}
