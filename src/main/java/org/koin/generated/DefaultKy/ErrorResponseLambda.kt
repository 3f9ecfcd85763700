package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import okhttp3.Response

/**
 * Lazily builds the error object from the response's status message and the x-elk-error-code
 * header.
 */
class ErrorResponseLambda(
    private val statusCode: Ref.IntRef,
    private val response: Response
) : Function0<ElkErrorResponse> {
    /**
     * Reads the status from the shared ref at call time, so it reflects the latest stored code;
     * errorCode is null when the header is absent.
     */
    override operator fun invoke() = ElkErrorResponse(
            message = response.message,
            statusCode = statusCode.element,
            errorCode = response.headers["x-elk-error-code"]
        )
}
