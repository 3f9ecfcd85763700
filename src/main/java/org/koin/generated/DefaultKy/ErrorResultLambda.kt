/*
 * Callable that builds an ElkErrorResponse from the response message, the shared error code's
 * value at call time, and the x-elk-error-code header.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref

import okhttp3.Response

class ErrorResultLambda(
    val errorCode: Ref.IntRef, val response: Response
) : () -> ElkErrorResponse {
    override fun invoke(): ElkErrorResponse {
        return ElkErrorResponse(
            response.message, errorCode.element, response.headers["x-elk-error-code"]
        )
    }
}
