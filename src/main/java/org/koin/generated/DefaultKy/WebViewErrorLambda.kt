/*
 * Builds an ElkErrorResponse on demand from an OkHttp response and a shared status code.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import okhttp3.Response

internal class WebViewErrorLambda(
    private val statusCode: Ref.IntRef,
    private val response: Response,
) : Function0<ElkErrorResponse> {
    override fun invoke(): ElkErrorResponse {
        // statusCode is read when invoked, so a value written to the IntRef after construction is
        // used; a missing x-elk-error-code header gives null.
        return ElkErrorResponse(
            message =response.message ,
            errorStatusCode =statusCode.element ,
            errorCode =response.headers["x-elk-error-code"] ,
        )
    }
}
