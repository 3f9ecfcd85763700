/*
 * Bridges an OkHttp callback to a suspended caller by resuming its continuation exactly once per
 * outcome handled here. Transport failures, non-success codes, unreadable or bad gzip bodies, and
 * bodies that neither kotlinx serialization nor Gson can parse resume with an error response; a
 * parsed model resumes with ApiResponse. The status code and response are written into refs shared
 * with the caller and with ErrorResponseFactory, so error objects see the latest values.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import java.nio.charset.StandardCharsets

import androidx.compose.foundation.MultiInterfaceVariantFunction

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

import kotlinx.serialization.decodeFromString

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import okio.Buffer
import okio.GzipSource

class ResponseCallback(
    private val continuation: Continuation<ElkResponse<ResponseModel>>,
    private val statusCode: Ref.IntRef,
    private val response: kotlin.jvm.internal.Ref.ObjectRef<Response?>
) : Callback {

    /**
     * The status carried is whatever statusCode holds at this moment, such as the real code when
     * called from onResponse after a read failure.
     */
    override fun onFailure(call: Call, e: IOException) {
        continuation.resume(
            ElkErrorResponse(
                e.message ?: "Error message was empty",
                statusCode.element,
                null
            )
        )
    }

    override fun onResponse(call: Call, response: Response) {
        this@ResponseCallback.response.element = response
        statusCode.element = response.code
        // Built before any checks so every error path below reports the code and response just
        // stored.
        val errorFactory = ErrorResponseFactory(statusCode, response)
        if (response.isSuccessful) {
            val headers = response.headers
            response.body?.run {
                val source = this@run.source() // Source of the response body
                try {
                    // Requests the whole body so it can be buffered in memory and, if needed,
                    // decompressed.
                    source.request(Long.MAX_VALUE)
                } catch (e: IOException) {
                    response.close()
                    onFailure(call, e)
                    return
                }
                var buffer = source.buffer
                if ("gzip".equals(
                        headers["Content-Encoding"],
                        ignoreCase = true
                    )
                ) {
                    // Decompresses only when the server declared gzip; otherwise the buffered
                    // bytes are read as they are. A body that is not valid gzip ends in the
                    // error response.
                    try {
                        GzipSource(buffer).use { gzip ->
                            buffer = Buffer().also {
                                it.writeAll(gzip)
                            }
                        }
                    } catch (e: IOException) {
                        continuation.resume(errorFactory())
                        return
                    }
                }
                // Uses the charset from Content-Type, falling back to UTF-8 when none is declared.
                val charset = contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                val data = buffer.readString(charset).toString()
                var result: ResponseModel? = null
                // A blank body skips both parsers, leaves result null and so ends in the error
                // response.
                if (data.isNotBlank()) {
                    val kotlinResult = runCatching {
                        SerializerConfig.json.decodeFromString<ResponseModel?>(data)
                    }
                    result = kotlinResult.getOrNull()
                    if (result == null) MultiInterfaceVariantFunction.f("Kotlin serializer couldn't deserialize ${ResponseModel::class.java} - $data \nCause: ", kotlinResult.exceptionOrNull(), "PARSER", false, 12)
                }
                // Gson is tried only when kotlinx serialization produced no model; failures from
                // each parser are passed on with the raw text.
                if (result == null && data.isNotBlank()) {
                    val gsonResult = runCatching {
                        SerializerConfig.gson.fromJson(data, ResponseModel::class.java)
                    }
                    result = gsonResult.getOrNull()
                    if (result == null) MultiInterfaceVariantFunction.f("Gson couldn't deserialize ${ResponseModel::class.java} - $data \nCause: ", gsonResult.exceptionOrNull(), "PARSER", false, 12)
                }
                result ?: run {
                    continuation.resume(errorFactory())
                    return
                }
                // Closes the body through the shared ref once the model is ready.
                this@ResponseCallback.response.element?.body?.close()
                continuation.resume(ApiResponse(statusCode.element, result))
            }
        } else {
            continuation.resume(errorFactory())
        }
    }

}
