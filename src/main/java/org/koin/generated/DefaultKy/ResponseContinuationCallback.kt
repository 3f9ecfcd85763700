/*
 * Bridges an OkHttp callback to a suspended continuation. The continuation is resumed with either
 * an error object or an ApiResponse holding the status code and parsed body. The status code and
 * response are written into shared Ref holders, so the caller can read them after resuming. A
 * successful body is read fully into memory and gunzipped when the header says gzip. It is then
 * decoded with its declared charset or UTF-8 and parsed by tryParseKotlin, falling back to
 * tryParseGson.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

internal class ResponseContinuationCallback(
    private val continuation: Continuation<Any?>,
    private val statusCode: Ref.IntRef,
    private val response: Ref.ObjectRef<Response?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // No response arrived, so the status code is reported as it already stood in the shared
        // holder.
        continuation.resume(
            ElkErrorResponse(e.message ?: "Error message was empty", statusCode.element, null)
        )
    }

    override fun onResponse(call: Call, response: Response) {
        this.response.element = response
        statusCode.element = response.code
        val getOfferError = WebViewErrorLambda(
            statusCode = statusCode,
            response = response
        )

        if (response.isSuccessful) {
            val headers = response.headers
            val bodyResponse = response.body ?: return
            val decompressedSource = bodyResponse.source()
            // Requesting Long.MAX_VALUE bytes buffers the entire body, so the source's buffer
            // holds all of it before decompression or decoding.
            decompressedSource.request(Long.MAX_VALUE)
            var decompressedBuffer = decompressedSource.buffer

            // Limited to one compression
            if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
                // Gzip is handled by hand, since a manually set Accept-Encoding header stops
                // OkHttp from decompressing. A body that is not valid gzip resumes with the error.
                try {
                    GzipSource(decompressedBuffer).use { gzippedResponseBody ->
                        decompressedBuffer = Buffer()
                        decompressedBuffer.writeAll(gzippedResponseBody)
                    }
                } catch (e: IOException) {
                    continuation.resume(getOfferError())
                    return
                }
            }

            val charset: Charset = bodyResponse.contentType()
                ?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

            // A blank body skips both parsers and ends in the error result below.
            val bodyString = decompressedBuffer.readString(charset).toString()
            var data =
                if (bodyString.isBlank()) null else bodyString.tryParseKotlin<ELKDataResponse>()
            // The Gson parser is tried only when the Kotlin parser returns null on a non-blank
            // body.
            if (data == null && bodyString.isNotBlank()) {
                data = bodyString.tryParseGson()
            }
            if (data == null) {
                continuation.resume(getOfferError())
            } else {
                // The body is closed only on this success path, once its bytes are already in the
                // local buffer.
                this.response.element?.body?.close()
                continuation.resume(ApiResponse(statusCode.element, data))
            }
        } else {
            continuation.resume(getOfferError())
        }
    }
}
