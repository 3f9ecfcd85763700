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
 * Same flow as CoroutineCallback but decodes AppTokenResponse and builds errors with
 * ErrorResponseBuilder.
 */
class CoroutineCallbackCopy(
    private val continuation: Continuation<Any?>,
    private val statusCode: Ref.IntRef,
    private val response: Ref.ObjectRef<Response?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        val statusCode = statusCode.element
        val message = e.message ?: "Error message was empty"
        continuation.resumeWith(Result.success(ElkErrorResponse(message, statusCode, null)))
    }

    override fun onResponse(call: Call, response: Response) {
        this.response.element = response
        statusCode.element = response.code
        // Built before the success check so both the non-2xx branch and the parse-failure branch
        // share the same error shape.
        val buildErrorResponse = ErrorResponseBuilder(statusCode, response)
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
                    // Decompression happens only when Content-Encoding is gzip, compared
                    // case-insensitively; a corrupt gzip stream resumes with the error object.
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
                // UTF-8 is used when no content type or no charset parameter is present.
                val charset: Charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                val responseBody = buffer.readString(charset).toString()
                var responseBodyObject: AppTokenResponse? = null
                if (responseBody.isNotBlank()) {
                    // Exceptions are caught so a bad payload falls through to Gson instead of
                    // leaving the coroutine suspended.
                    val parseResult = SerializerConfig.json.runCatching {
                        decodeFromString(
                            deserializer = AppTokenResponse.serializer().nullable,
                            string = responseBody
                        )
                    }
                    responseBodyObject = parseResult.getOrNull()
                    if(responseBodyObject == null) {
                        L.androidLoggerPARSERerror( "Kotlin serializer couldn't deserialize ${AppTokenResponse::class.java} - $responseBody \nCause: ${parseResult.exceptionOrNull()}",)
                    }
                }

                // Second attempt with Gson only when the first parser returned null and the body
                // is not blank.
                if(responseBodyObject == null && responseBody.isNotBlank()) {
                    val parseResult = SerializerConfig.gson.runCatching {
                        fromJson(
                            responseBody,
                            AppTokenResponse::class.java
                        )
                    }
                    responseBodyObject = parseResult.getOrNull()

                    if(responseBodyObject == null) {
                        L.androidLoggerPARSERerror( "Gson couldn't deserialize ${AppTokenResponse::class.java} - $responseBody \nCause: ${parseResult.exceptionOrNull()}",)
                    }
                }

                // Unparseable or blank bodies on a 2xx response resume with the error object and
                // return early.
                if(responseBodyObject == null) {
                    val result = buildErrorResponse()
                    continuation.resumeWith(Result.success(result))
                    return
                }
                // The body is closed only after a successful parse; error paths leave it to the
                // caller through the shared ref.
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
