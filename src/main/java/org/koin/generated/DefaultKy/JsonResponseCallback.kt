package org.koin.generated.DefaultKy

import androidx.compose.foundation.ParserLog
import java.io.IOException
import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.serialization.decodeFromString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

/**
 * Bridges an OkHttp callback to a coroutine; every path must resume the continuation at most once.
 */
internal class JsonResponseCallback(
    val continuation: Continuation<ApiResponses>,
    val statusCode: Ref.IntRef,
    val responseRef: Ref.ObjectRef<Response?>,
): Callback {
    override fun onFailure(
        call: Call,
        e: IOException,
    ) {
        // Network failures resume normally with an error response instead of an exception;
        // statusCode stays at its prior value.
        continuation.resumeWith(kotlin.Result.success(ElkErrorResponse(unknownError = e.message ?: "Error message was empty", statusCode = statusCode.element)))
    }
    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        responseRef.element = response
        statusCode.element = response.code
        val errorResult = ErrorResultLambda(statusCode, response)
        // Non-2xx responses skip parsing and go straight to the error result.
        if (!response.isSuccessful) {
            continuation.resumeWith(kotlin.Result.success(errorResult.invoke()))
            return
        }

        val headers = response.headers
        val responseBody = response.body
        // A missing body or source returns without resuming, leaving the awaiting coroutine
        // suspended.
        if (responseBody == null) return
        val bufferedSource = responseBody.source()
        if (bufferedSource == null) return
        // Loads the whole body into the buffer so it can be decoded in one pass.
        try {
            bufferedSource.request(Long.MAX_VALUE)
        } catch (e: IOException) {
            response.close()
            onFailure(call, e)
            return
        }
        var buffer = bufferedSource.buffer
        val isGzip = "gzip".equals(headers["Content-Encoding"], ignoreCase = true)
        if (isGzip) {
            // The compressed buffer is swapped for a fresh one holding the decompressed bytes; a
            // body that is not valid gzip ends in the error result.
            try {
                GzipSource(buffer).use { gzippedResponseBody ->
                    buffer = Buffer()
                    buffer.writeAll(gzippedResponseBody)
                }
            } catch (e: IOException) {
                continuation.resumeWith(kotlin.Result.success(errorResult.invoke()))
                return
            }
        }
        val contentType = responseBody.contentType()
        // Falls back to UTF-8 when the content type is absent or names no charset.
        val charset: Charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        val responseBodyStr = buffer.readString(charset)

        fun handleSuccessResponse(parsedResponse: ElkResponse<*>) {
            // Closes the body only on success; error paths leave it open.
            responseRef.element?.body?.close()
            continuation.resumeWith(kotlin.Result.success(ApiResponse(statusCode = statusCode.element, data = parsedResponse)))
        }

        // 1. First try with Kotlin Serializer
        var kotlinDeserializeResult: kotlin.Result<ElkResponse<Any>?>? = null
        // Blank bodies skip both parsers and end in the error result.
        if (responseBodyStr.isNotBlank()) {
            kotlinDeserializeResult = runCatching { SerializerConfig.json.decodeFromString<ElkResponse<Any>?>(responseBodyStr) }
            val extractedResponse = kotlinDeserializeResult.getOrNull()
            if (extractedResponse != null) {
                handleSuccessResponse(extractedResponse)
                return
            }

            if (kotlinDeserializeResult.isFailure || extractedResponse == null) {
                ParserLog.report(
                    "Kotlin serializer couldn't deserialize ${ElkResponse::class.java} - $responseBodyStr \n" + "Cause: ", kotlinDeserializeResult.exceptionOrNull(),
                    "PARSER", false, 12)
            }
        }

        // 2. Second, try with Gson
        if (responseBodyStr.isNotBlank()) {
            // Gson is the fallback for bodies the Kotlin serializer rejects or decodes to null.
            val gsonDeserializeResult = runCatching { SerializerConfig.gson.fromJson(responseBodyStr, ElkResponse::class.java) }
            val extractedResponse = gsonDeserializeResult.getOrNull()
            if (extractedResponse != null) {
                handleSuccessResponse(extractedResponse)
                return
            }

            if (gsonDeserializeResult.isFailure || extractedResponse == null) {
                ParserLog.report(
                    "Gson couldn't deserialize ${ElkResponse::class.java} - $responseBodyStr \n" + "Cause: ", gsonDeserializeResult.exceptionOrNull(),
                    "PARSER", false, 12)
            }
        }

        // 3. At this point both parsing methods failed
        continuation.resumeWith(kotlin.Result.success(errorResult.invoke()))
    }

}
