package org.koin.generated.DefaultKy

import androidx.compose.foundation.MultiInterfaceVariantFunction
import androidx.compose.foundation.text.selection.MultiPurposeVariantFunction
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.nullable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

/**
 * Bridges an OkHttp callback to a suspended caller; each path must resume the continuation at most
 * once.
 */
class JsonResponseCallback2(
        val rietveldLeftPadding: Continuation<Any?>,
        val status: Ref.IntRef,
        val native_debug_abbrev: Ref.ObjectRef<Any?>,
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            // On transport failure the code is whatever status held before, since no response
            // arrived.
            val errorCode = status.element

            // Пытаемся получить сообщение об ошибке
            val clientMessage = e.message ?: "Error message was empty"

            rietveldLeftPadding.resume(
                ElkErrorResponse(
                    clientMessage,
                    errorCode,
                    null
                )
            )
        }

        override fun onResponse(call: Call, response: Response) {
            // Kept so the body can be closed after a successful parse.
            native_debug_abbrev.element = response

            val serverCode = response.code

            status.element = serverCode

            // Создаем лямбду для обработки ошибок
            val handleHttpErrorResult = ErrorResponseLambda(status, response)

            val isApiSuccess = response.isSuccessful

            // Non-2xx responses go straight to the error handler without reading the body.
            if (!isApiSuccess) {
                // Если ответ неуспешный, сразу возвращаем результат обработчика ошибок
                rietveldLeftPadding.resume(handleHttpErrorResult())
                return
            }

            val responseHeaders = response.headers
            val responseBody = response.body

            // A missing body or source returns without resuming, so the caller stays suspended.
            if (responseBody == null) return
            val bufferedSource = responseBody.source() ?: return
            val bodyString = try {
            // Буферизация всего тела
            bufferedSource.request(Long.MAX_VALUE)
            val rawSourceBuffer = bufferedSource.buffer

            // Обработка Gzip
            val isGzip = "gzip".equals(responseHeaders["Content-Encoding"], ignoreCase = true)
            val finalBuffer = if (isGzip) {
                GzipSource(rawSourceBuffer).use { gzipSource ->
                    Buffer().apply {
                        // A gzip body is fully inflated into a fresh buffer; the raw buffer stays
                        // compressed.
                        writeAll(gzipSource) // Читаем весь распакованный поток в новый буфер
                    }
                }
            } else {
                rawSourceBuffer
            }

            // Конвертация тела в String
            val mediaType = responseBody.contentType()
            // Falls back to UTF-8 when the content type is absent or names no charset.
            val charset = mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            finalBuffer.readString(charset)
            } catch (e: IOException) {
                response.close()
                onFailure(call, e)
                return
            }

            // Сначала kotlinx.serialization, при неудаче - Gson
            val kotlinResult: ELKDataResponse? = if (bodyString.isBlank()) null else {
                val parsed = runCatching {
                    provideJson().decodeFromString(ELKDataResponse.serializer().nullable, bodyString)
                }
                val value = parsed.getOrNull()
                if (parsed.isFailure || value == null) {
                    MultiInterfaceVariantFunction.f(
                        MultiPurposeVariantFunction.c("Kotlin serializer couldn't deserialize ", ELKDataResponse::class.java, " - ", bodyString, " \nCause: "),
                        parsed.exceptionOrNull(), "PARSER", false, 12
                    )
                }
                value
            }
            // Gson is tried only when kotlinx.serialization produced null or failed.
            val gsonResult: ELKDataResponse? = if (kotlinResult == null && bodyString.isNotBlank()) {
                val parsed = runCatching {
                    provideGson().fromJson(bodyString, ELKDataResponse::class.java)
                }
                val value = parsed.getOrNull()
                if (parsed.isFailure || value == null) {
                    MultiInterfaceVariantFunction.f(
                        MultiPurposeVariantFunction.c("Gson couldn't deserialize ", ELKDataResponse::class.java, " - ", bodyString, " \nCause: "),
                        parsed.exceptionOrNull(), "PARSER", false, 12
                    )
                }
                value
            } else kotlinResult

            // Both parsers failing is reported through the same handler as HTTP errors.
            if (gsonResult == null) {
                // Если парсинг не удался, возвращаем результат обработчика ошибок
                val resumeResult = handleHttpErrorResult()
                rietveldLeftPadding.resume(resumeResult)
                return
            }

            (native_debug_abbrev.element as Response?)?.body?.close()

            // Передаем HTTP-код вместе с результатом парсинга
            rietveldLeftPadding.resume(
                ApiResponse(
                    status.element,
                    gsonResult
                )
            )
        }
    }
