/*
 * Sends Elk offer, custom POST and feedback requests over the shared authClient OkHttp client and
 * turns each asynchronous call into a suspend result with suspendCoroutine. Every method builds a
 * Request and passes the continuation, a call-number holder starting at -1 and an empty response
 * holder to a callback class that resumes the coroutine. If enqueue throws IOException, the
 * coroutine resumes with an ElkErrorResponse carrying the message and call number instead of
 * failing.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

class ElkApiClient(
    private val commonConnector: OkConnectorHolder,
    private val generalRamStorage: StandStorage,
    private val uiRamStorage: ElementRegistry
) : JsonMarker {
    companion object {
        /**
         * Read from ElkBaseUrl on every access rather than stored once.
         */
        private val baseUrl: String
            get() = ElkBaseUrl.baseUrl()
    }

    suspend fun fetchElkOffers(
        partnerId: String?,
        methodUrl: String?,
        logRequestType: String?
    ): Any = suspendCoroutine<Any> { continuation ->
        val resolvedMethodUrl = methodUrl ?: buildElkUrl(partnerId, logRequestType)

        val request = Request.Builder()
            .apply {
                setMethod(HttpMethod.GET, null)
                addDefaultHeaders()
                url(resolvedMethodUrl)
            }
            .build()

        val currentCallNumber = Ref.IntRef()
        // The callback gets this same IntRef, so any number it stores is visible to the error
        // path; until then it stays -1.
        currentCallNumber.element = -1
        val response = Ref.ObjectRef<Response>()
        try {
            commonConnector.okConnector.okHttpClient.authClient
                .newCall(request)
                .enqueue(ElkOffersCallback(continuation, currentCallNumber, response))
        } catch (e: IOException) {
            // A null exception message is replaced with fixed text, so the error response always
            // carries a message.
            val errorBody = e.message ?: "Error message was empty"
            continuation.resume(
                ElkErrorResponse(
                    responseMessage = errorBody,
                    callNumber = currentCallNumber.element,
                    logRequestName = null
                )
            )
        } finally {
            response.element?.body?.close()
        }
    }

    suspend fun postWithHeaders(
        postUrl: String?,
        requestBody: String?,
        extraHeaders: String?,
        authToken: String?
    ): Any = suspendCoroutine<Any> { continuation ->
        val request = Request.Builder()
            .apply {
                setMethod(HttpMethod.POST, SsoUrlConfig(requestBody, extraHeaders))
                addAuthHeader(authToken)
                // Header pairs from the app's headersELK setting are applied after the auth
                // header. A missing map adds none, and header() replaces any earlier value under
                // the same name.
                val customHeaders = uiRamStorage.appConfig().settings.network.headersELK.orEmpty()
                for ((key, value) in customHeaders) {
                    header(key, value)
                }
                url(postUrl.orEmpty())
            }
            .build()

        val currentCallNumber = Ref.IntRef()
        currentCallNumber.element = -1
        val response = Ref.ObjectRef<Response>()
        try {
            commonConnector.okConnector.okHttpClient.authClient
                .newCall(request)
                .enqueue(ResponseContinuationCallback(continuation, currentCallNumber, response))
        } catch (e: IOException) {
            val errorBody = e.message ?: "Error message was empty"
            continuation.resume(
                ElkErrorResponse(
                    responseMessage = errorBody,
                    callNumber = currentCallNumber.element,
                    logRequestName = null
                )
            )
        } finally {
            response.element?.body?.close()
        }
    }

    suspend fun sendFeedback(
        offerId: String?,
        feedback: String?
    ) {
        // The feedback path is resolved through EndpointConfig, not the ElkBaseUrl used for offer
        // files.
        val sendUrl = EndpointConfig.setPath("elk/api/v1/offers-feedback")
        val sendRequest = Request.Builder()
            .apply {
                setMethod(HttpMethod.POST, OfferBackFlowRequest(offerId, feedback))
                addDefaultHeaders()
                url(sendUrl)
            }
            .build()

        // Whatever the callback resumes with is discarded, so the caller only waits for the call
        // to complete or fail.
        suspendCoroutine<Any> { continuation ->
            val currentCallNumber = Ref.IntRef()
            currentCallNumber.element = -1
            val response = Ref.ObjectRef<Response>()
            try {
                commonConnector.okConnector.okHttpClient.authClient
                    .newCall(sendRequest)
                    .enqueue(JsonResponseCallback(continuation, currentCallNumber, response))
            } catch (e: IOException) {
                val errorBody = e.message ?: "Error message was empty"
                continuation.resume(
                    ElkErrorResponse(
                        responseMessage = errorBody,
                        callNumber = currentCallNumber.element,
                        logRequestName = null
                    )
                )
            } finally {
                response.element?.body?.close()
            }
        }
    }

    /**
     * Concatenates the base URL, the external_partners/elk/ segment, the stand id from
     * getOidcStandId, then partner id and request type each passed through prefixWithUnderscore,
     * then .json.
     */
    private fun buildElkUrl(partnerId: String?, logRequestType: String?): String = buildString {
        append(baseUrl)
        append("/external_partners/elk/")
        append(generalRamStorage.getOidcStandId())
        append(partnerId.prefixWithUnderscore())
        append(logRequestType.prefixWithUnderscore())
        append(".json")
    }
}
