/*
 * Turns an OkHttp asynchronous call into a resumed coroutine, passing the continuation either an
 * ApiResponse holding a parsed ExchangeTokenResponse or an error object. The status code and the
 * raw Response are written into the shared Ref holders, so the caller can read them after it
 * resumes. A successful body is read fully, inflated when Content-Encoding says gzip, and decoded
 * as text. It is parsed first with the Kotlin serializer and then with Gson if that yields null.
 * Non-success codes, blank or unparseable bodies and read failures end in an error result.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.nullable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

internal class ResponseCallback(
    private val continuation: Continuation<Any?>,
    private val statusCode: Ref.IntRef,
    private val responseRef: Ref.ObjectRef<Response?>,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // The status code is whatever the Ref already held, because no response set it, and a
        // missing exception message becomes a fixed text.
        continuation.resume(
            ElkErrorResponse(
                statusCode = statusCode.element,
                errorMessage = e.message
                    ?: "Error message was empty",
                data = null
            )
        )
    }

    override fun onResponse(call: Call, response: Response) {
        // Both Refs are filled before any branch, so the caller sees the response and its code
        // even when the result is an error.
        responseRef.element = response
        statusCode.element = response.code

        val errorFactory = ResponseErrorFactory(statusCode, response)

        when {
            response.isSuccessful -> {
                val headers: Headers = response.headers
                val body = response.body ?: return
                val source = body.source() ?: return

                try {
                    // Asking for Long.MAX_VALUE bytes buffers the whole body. A read failure
                    // closes the response and reports through onFailure as an ElkErrorResponse.
                    source.request(Long.MAX_VALUE)
                } catch (e: IOException) {
                    response.close()
                    onFailure(call, e)
                    return
                }
                var bufferIn = source.buffer
                // The header lookup gives null when the header is absent, and equals with null is
                // false, so a missing header means the body is read as is.
                val isGzipped = "gzip".equals(headers["Content-Encoding"], ignoreCase = true)
                if (isGzipped) {
                    // A gzip body is inflated fully into a fresh buffer; the use block closes the
                    // GzipSource afterwards. A body that is not valid gzip ends as an error from
                    // the factory.
                    bufferIn = try {
                        GzipSource(bufferIn).use { gzipSource ->
                            val deflate = Buffer()
                            deflate.writeAll(gzipSource)
                            deflate
                        }
                    } catch (e: IOException) {
                        continuation.resume(errorFactory())
                        return
                    }
                }

                // Takes the charset from the Content-Type header and uses UTF-8 when there is no
                // content type or no charset parameter.
                val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                val stringBody = bufferIn.readString(charset)

                var parsed: Any? = null

                // A blank body skips both parsers and leaves parsed null, which ends in the
                // factory's error result.
                if (stringBody.isNotBlank()) {
                    val kotlinResult = runCatching {
                        SerializerConfig.json.decodeFromString(
                            ExchangeTokenResponse.serializer().nullable, stringBody
                        )
                    }
                    parsed = kotlinResult.getOrNull()
                    if (kotlinResult.isFailure || parsed == null) {
                        logOnFailure(
                            "Kotlin serializer couldn't deserialize ${ExchangeTokenResponse::class.java} - $stringBody \nCause: ",
                            kotlinResult.exceptionOrNull(),
                            "PARSER",
                            false
                        )
                    }

                    // Fall back to Gson when the Kotlin serializer yields nothing
                    if (parsed == null) {
                        val gsonResult = runCatching {
                            SerializerConfig.gson.fromJson(
                                stringBody, ExchangeTokenResponse::class.java
                            )
                        }
                        parsed = gsonResult.getOrNull()
                        if (gsonResult.isFailure || parsed == null) {
                            logOnFailure(
                                "Gson couldn't deserialize ${ExchangeTokenResponse::class.java} - $stringBody \nCause: ",
                                gsonResult.exceptionOrNull(),
                                "PARSER",
                                false
                            )
                        }
                    }
                }

                // Parsed is null here when the body was blank or when both parsers failed or
                // returned null.
                if (parsed == null) {
                    continuation.resume(errorFactory())
                    return
                }

                val result = ApiResponse(statusCode = statusCode.element, data = parsed)
                // Closes the body through the stored Ref, which holds this same response, before
                // the coroutine resumes.
                responseRef.element?.body?.close()
                continuation.resume(result)
            }

            else -> continuation.resume(errorFactory())
        }
    }
}
