package org.koin.generated.DefaultKy

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

/**
 * Always resumes with some value: either what the callback delivers or an ElkErrorResponse on an
 * IOException thrown while enqueueing.
 */
internal suspend fun postRequest(
    db: Dependency03,
    url: String?,
    params: String
): Any = suspendCoroutine { continuation ->

    // Этап 1: Подготовка HTTP-клиента и Builder для запроса
    val client: ElkApiClient = db.client as ElkApiClient
    // The cast throws ClassCastException if db.client is any other client type.
    val okHttpConnector = client.commonConnector
    val requestBuilder = Request.Builder()

    // Этап 2: Применение тела запроса (POST)
    val sourceUrlConfig = SsoUrlConfig(params, null)
    // The body is set before the headers and URL, so the headers from config can override any
    // header set by applyBody.
    requestBuilder.applyBody(RequestMethod.POST, sourceUrlConfig)

    // Этап 3: Установка заголовков из конфигурации (headersELK)
    val headers =
        client.uiRamStorage.provide().config.network.headersELK ?: emptyMap<String, String>()
    // header() replaces any earlier value under the same name, so each config key ends up with a
    // single value.
    headers.forEach { (k, v) -> requestBuilder.header(k, v) }

    // Этап 4: Установка финального URL запроса и сборка Request
    requestBuilder.url(url ?: "")
    // A null url becomes an empty string, and build() then throws on it because it is not a valid
    // HTTP URL.
    val request = requestBuilder.build()

    // Этап 5: Выполнение запроса и callback обработка
    val call = okHttpConnector.okConnector.okHttpClient.authClient.newCall(request)

    // Для хранения статуса ответа вне приватного контекста callback
    val statusRef = Ref.IntRef().apply { element = -1 }

    // Используем ссылку, чтобы в finally закрыть ресурс ответа
    val okResponseRef = Ref.ObjectRef<Response?>()

    // enqueue returns at once, so the finally block runs before the response arrives; at that
    // point okResponseRef is normally still null.
    try {
        FirebasePerfOkHttpClient.enqueue(
            call,
            CoroutineCallback(
                continuation,
                statusRef,
                okResponseRef,
            )
        )
    } catch (e: IOException) {
        // Сетевая ошибка
        val elkError = ElkErrorResponse(
            error = e.message ?: "Error message was empty",
            errorCode = statusRef.element, // -1 или код ответа до исключения
            null,
        )
        // statusRef still holds -1 here unless the callback has already set it.
        continuation.resume(value = elkError)
    } finally {
        // Закрываем тело ответа, если оно есть
        okResponseRef.element?.body?.close()
    }
}
