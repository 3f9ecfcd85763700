/*
 * Named constants for five HTTP status codes: 401, 403, 400, 422 and 500.
 */
package ru.calvovel.android.network.foundation.api

object FoundationAuthCodes {
    const val WRONG_AUTH_DATA_CODE = 401
    const val FORBIDDEN_CODE = 403
    const val REGISTRATION_FAILURE = 400
    const val UNPROCESSABLE_ENTITY = 422
    const val INTERNAL_SERVER_ERROR = 500
}
