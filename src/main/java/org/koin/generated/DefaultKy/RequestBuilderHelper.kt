/*
 * Extensions on OkHttp's Request.Builder that add headers and choose the method and body.
 * addCommonHeaders tags a request with a fresh id and the session id from the lazily created
 * holder above. addAuthHeaders adds a bearer token, and applyRequestBody sets either GET or a POST
 * whose body is turned into a JSON string.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.MultiInterfaceVariantFunction
import java.util.UUID
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holder of the current auth session, whose id is sent in the common headers.
 */
private val sessionInfo = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SidAuth.component.getAuthStateHolder() }

internal fun Request.Builder.addCommonHeaders() {
    // Stripping the dashes turns the 36-character UUID text into 32 hex digits.
    val requestId = UUID.randomUUID().toString()
        .replace("-", "")

    addHeader("RqUID", requestId)

    // The first read anywhere creates the holder through SidAuth.component, once even across
    // threads. The one session id fills both LogUid and Process-ID.
    val sessionId = sessionInfo.value.sessionId

    addHeader("LogUid", sessionId)
    addHeader("Process-ID", sessionId)
    addHeader("Accept", "application/json")
    addHeader("Content-Type", "application/json")
    addHeader("Accept-Charset", "UTF-8")
}

internal fun Request.Builder.addAuthHeaders(
    userID: String
) {
    // userID goes in as-is, so abc yields Bearer abc.
    addHeader("Authorization", "Bearer $userID")
    addHeader("Accept", "application/json")
    addHeader("Content-Type", "application/json")
    addHeader("Accept-Charset", "UTF-8")
}

internal fun Request.Builder.applyRequestBody(
    httpMethod: HttpMethod,
    body: Any?
) {
    when (httpMethod) {
        HttpMethod.GET -> get()
        HttpMethod.POST -> {
            // kotlinx.serialization first, then Gson, then an empty body
            val kotlinResult = runCatching { provideJson().let { it.encodeToString(it.serializersModule.serializer(body!!.javaClass), body) } }
            // The serializer is chosen by the body's runtime class. A null body throws inside
            // runCatching, so it counts as a failure here.
            var bodyString = kotlinResult.getOrNull()
            if (kotlinResult.isFailure || bodyString == null) {
                MultiInterfaceVariantFunction.f(
                    StringBuilder("Kotlin serializer couldn't serialize ")
                        .append(Any::class.java).append(" - ").append(body).append(" \nCause: "),
                    kotlinResult.exceptionOrNull(),
                    "PARSER",
                    false,
                    12
                )
            }
            if (bodyString == null) {
                val gsonResult = runCatching { provideGson().toJson(body) }
                bodyString = gsonResult.getOrNull()
                if (gsonResult.isFailure || bodyString == null) {
                    MultiInterfaceVariantFunction.f(
                        StringBuilder("Gson couldn't serialize ")
                            .append(Any::class.java).append(" - ").append(body).append(" \nCause: "),
                        gsonResult.exceptionOrNull(),
                        "PARSER",
                        false,
                        12
                    )
                }
                // If both serializers fail, the POST is sent with an empty body instead of
                // throwing.
                if (bodyString == null) {
                    bodyString = ""
                }
            }
            post(bodyString.toRequestBody())
        }
    }
}
