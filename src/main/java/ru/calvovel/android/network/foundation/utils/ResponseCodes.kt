/*
 * HTTP status codes compared against NetworkFailure codes, plus a check that a failure is an HTTP
 * 404; NoConnection is never a not-found error.
 */
package ru.calvovel.android.network.foundation.utils

const val CODE_SUCCESS = 200
const val ERROR_FORBIDDEN_CODE = 403
const val ERROR_NOT_FOUND_CODE = 404
const val ERROR_BAD_REQUEST = 400
const val ERROR_REQUST = 400
const val ERROR_UNPROCESSABLE_ENTITY_CODE = 422
const val ERROR_CONFLICT = 409
const val TOO_MANY_REQUESTS = 429

fun NetworkFailure.notFoundError(): Boolean =
    this is NetworkFailure.HttpFailure && code == ERROR_NOT_FOUND_CODE
