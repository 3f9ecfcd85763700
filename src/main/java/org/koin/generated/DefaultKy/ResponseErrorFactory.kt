/*
 * Builds an ElkErrorResponse from an OkHttp response when invoked. It combines a status code held
 * in a shared IntRef with the response's status message and its error-code header.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import okhttp3.Response

internal class ResponseErrorFactory(
  private val statusCode: Ref.IntRef,
  private val response: Response
): Lambda<ElkErrorResponse>(0), Function0<ElkErrorResponse> {
  override fun invoke(): ElkErrorResponse {
    // The code is read at invoke time, so changes made to the shared IntRef after construction are
    // seen.
    val code: Int = statusCode.element
    val message: String? = response.message
    // Null when the header is absent.
    val elkErrorCode: String? = response.headers.get("x-elk-error-code")
    return ElkErrorResponse(errorBody = message, errorCode = code, elkErrorCode = elkErrorCode)
  }
}
