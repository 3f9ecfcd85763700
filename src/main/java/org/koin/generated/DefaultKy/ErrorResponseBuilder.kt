/*
 * Builds an ElkErrorResponse from the response message, the status code read from the IntRef at
 * call time, and the x-elk-error-code header, which is null when the header is absent.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import okhttp3.Response

class ErrorResponseBuilder(val statusCode: Ref.IntRef, val response: Response) : () -> ElkErrorResponse {
    override operator fun invoke(): ElkErrorResponse {
        return ElkErrorResponse(
            response.message,
            statusCode.element,
            response.headers.get("x-elk-error-code")
        )
    }
}
