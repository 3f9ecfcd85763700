package org.koin.generated.DefaultKy

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.nullable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

/**
 * OkHttp callback that turns a call into an ApiResponse or ElkErrorResponse and always resumes the
 * continuation with a success Result, so transport and parse failures never throw into the
 * coroutine.
 */
class CoroutineCallback(
    private val continuation: Continuation<Any?>,
    private val statusCode: Ref.IntRef,
    private val response: Ref.ObjectRef<Response?>
) : Callback {
    /**
     * Transport failure: the status code is whatever was last stored in the shared ref, which
     * stays at its initial value if no response arrived.
     */
    override fun onFailure(call: Call, e: IOException) {
        val statusCode = statusCode.element
        val message = e.message ?: "Error message was empty"
        continuation.resumeWith(Result.success(ElkErrorResponse(message, statusCode, null)))
    }

    override fun onResponse(call: Call, response: Response) {
        // Stored in the shared refs before anything else so the caller can see the raw response
        // and code even when the body fails to parse.
        this.response.element = response
        statusCode.element = response.code
        val buildErrorResponse = ResponseErrorFactory(statusCode, response)
        if (response.isSuccessful) {
            val headers = response.headers
            response.body?.source()?.let { bufferedSource ->
                try {
                    bufferedSource.request(Long.MAX_VALUE) // Buffer the entire body
                } catch (e: IOException) {
                    response.close()
                    onFailure(call, e)
                    return
                }
                var buffer: Buffer = bufferedSource.buffer

                // Проверяем, является ли тело ответа сжатым
                if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
                    // GzipSource reads from the buffered data directly; a body that is not valid
                    // gzip is reported as an error response carrying the HTTP status.
                    val gzipSource = GzipSource(buffer)
                    try {
                        gzipSource.use {
                            val decompressedBuffer = Buffer()
                            decompressedBuffer.writeAll(gzipSource)
                            buffer = decompressedBuffer
                        }
                    } catch (e: IOException) {
                        continuation.resumeWith(Result.success(buildErrorResponse()))
                        return
                    }
                }
                val contentType = response.body?.contentType()
                // Falls back to UTF-8 when the body has no content type or the content type names
                // no charset.
                val charset: Charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                val responseBody = buffer.readString(charset).toString()
                var responseBodyObject: OffersResponse? = null
                if (responseBody.isNotBlank()) {
                    // runCatching keeps a malformed body from escaping the callback; the nullable
                    // serializer also lets a literal JSON null decode to null.
                    val parseResult = SerializerConfig.json.runCatching {
                        decodeFromString(
                            deserializer = OffersResponse.serializer().nullable,
                            string = responseBody
                        )
                    }
                    responseBodyObject = parseResult.getOrNull()
                    if(responseBodyObject == null) {
                        L.androidLoggerPARSERerror( "Kotlin serializer couldn't deserialize ${OffersResponse::class.java} - $responseBody \nCause: ${parseResult.exceptionOrNull()}",)
                    }
                }

                // Gson is tried only when kotlinx.serialization gave nothing for a non-blank body;
                // a blank body skips both parsers and becomes an error response.
                if(responseBodyObject == null && responseBody.isNotBlank()) {
                    val parseResult = SerializerConfig.gson.runCatching {
                        fromJson(
                            responseBody,
                            OffersResponse::class.java
                        )
                    }
                    responseBodyObject = parseResult.getOrNull()

                    if(responseBodyObject == null) {
                        L.androidLoggerPARSERerror( "Gson couldn't deserialize ${OffersResponse::class.java} - $responseBody \nCause: ${parseResult.exceptionOrNull()}",)
                    }
                }

                // Any body that neither parser could read is reported as an error response
                // carrying the HTTP status, not as a failure.
                if(responseBodyObject == null) {
                    val result = buildErrorResponse()
                    continuation.resumeWith(Result.success(result))
                    return
                }
                // Closed only on the success path; the body is already fully read by this point.
                this.response.element?.body?.close()
                val result = ApiResponse(statusCode.element, responseBodyObject)
                continuation.resumeWith(Result.success(result))
            }
        } else {
            val result = buildErrorResponse()
            continuation.resumeWith(Result.success(result))
        }
    }
}
