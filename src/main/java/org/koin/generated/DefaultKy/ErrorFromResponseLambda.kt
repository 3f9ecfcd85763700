/*
 * Builds an ElkErrorResponse from an HTTP response: the response message, the x-elk-error-code
 * header or null, and the shared attempt counter read at call time, so later increments show.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref

import okhttp3.Response

internal class ErrorFromResponseLambda(
  private val `$attempt`: Ref.IntRef,
  private val response: Response,
) : Function0<ElkErrorResponse> {
  public override fun invoke(): ElkErrorResponse {
    val type: Int = `$attempt`.element
    val message: String = response.message
    val jsonError: String? = response.headers["x-elk-error-code"]
    return ElkErrorResponse(message, type, jsonError)
  }
}
