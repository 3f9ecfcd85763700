/*
 * Sends an authenticated GET through OkHttp, traced by Firebase Performance, and suspends until
 * the callback or an enqueue failure resumes the coroutine. The request goes to the given URL, or
 * to the endpoint resolved from an empty path when url is null, with defaults applied by
 * applyDefaults.
 */
package org.koin.generated.DefaultKy

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

suspend fun ElkApiProvider.httpGetSuspend(url: String?): Any? {
    // This cast and the one on the OkHttp client below throw unless the objects are these concrete
    // types.
    val client = api as ElkApiClient
    val connector = client.commonConnector
    val method = HttpMethod.GET
    val address = url ?: EndpointConfig.resolveEndpoint("")
    val newRequest = Request.Builder()
    newRequest.setMethod(method, null)
    newRequest.applyDefaults()
    newRequest.url(address)
    val request = newRequest.build()
    val okConnector = connector.okConnector

    return suspendCoroutine { continuation ->
        val errorCode = Ref.IntRef()
        // Starts at -1 and is handed to the callback together with the response holder, so both
        // can be filled from its side.
        errorCode.element = -1

        val response = Ref.ObjectRef<Response>()

        try {
            FirebasePerfOkHttpClient.enqueue(
                (okConnector.okHttpClient as OkHttpClients).authClient.newCall(request),
                JsonResponseCallback2(
                    continuation,
                    errorCode,
                    response,
                ),
            )
        } catch (error: IOException) {
            // An IOException from enqueue resumes the coroutine with an error response carrying
            // the current code, which is -1 unless it was set by then.
            val message = error.message ?: "Error message was empty"
            continuation.resume(ElkErrorResponse(message, errorCode.element, null))
        } finally {
            // Runs as soon as enqueue returns or throws, and closes a body only if a response was
            // already stored by that point.
            response.element?.body?.close()
        }
    }
}
