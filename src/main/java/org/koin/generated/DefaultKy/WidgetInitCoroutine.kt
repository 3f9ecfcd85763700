/*
 * Runs one widget's initialization inside a coroutine scope: an optional pre-step, a fixed delay,
 * then a GET to the given API URL and a POST to the stored profile URL, both started at once. When
 * both results are ApiResponse they go to Dependency03.Companion.handleResponses. When either is
 * an ElkErrorResponse, an error event is emitted and the widget is flagged as errored in storage.
 * A missing profile URL deactivates the widget instead. onComplete runs after every attempt, and
 * any captured exception is rethrown after it.
 */
package org.koin.generated.DefaultKy

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import sid.sdk.elk.utils.events.ELKEvents

/**
 * Общая coroutine-корутина для инициализации виджетов
 */
internal suspend fun CoroutineScope.widgetInitCoroutine(
    dependency: Dependency03,
    sliderSection: SliderSectionData,
    delayMs: Long,
    widgetKey: String,
    elkApiUrl: String,
    preInit: suspend CoroutineScope.() -> Unit = {},
    onComplete: suspend CoroutineScope.() -> Unit
) {
    // runCatching captures any Throwable from the body, including one thrown while suspended in
    // delay, so onComplete still runs before the failure surfaces.
    val result = runCatching {
        // Предварительная инициализация
        preInit()

        delay(delayMs)

        val profileUrl = (dependency.storage as ElementRegistryImpl).profile.url

        if (profileUrl != null) {
            // Параллельные запросы
            val getResult = async { httpGet(dependency, elkApiUrl) }
            val postResult = async { postRequest(dependency, profileUrl, widgetKey) }

            // Both requests are already running, so awaiting the POST first does not make them run
            // one after the other.
            val postRes = postResult.await()
            val httpResponse = getResult.await()

            when {
                httpResponse is ApiResponse && postRes is ApiResponse -> {
                    Dependency03.Companion.handleResponses(
                        dependency = dependency,
                        sliderSection = sliderSection,
                        httpResponse = httpResponse,
                        postResponse = postRes,
                        widgetKey = widgetKey
                    )
                }

                else -> {
                    // If both responses are errors, the GET error is the one reported. If neither
                    // is an ElkErrorResponse, nothing is emitted or flagged.
                    val error = (httpResponse as? ElkErrorResponse)
                        ?: (postRes as? ElkErrorResponse)
                    error?.let {
                        // Falls back to "SliderSection" when the section has no widget name.
                        val widgetName = sliderSection.widgetName ?: "SliderSection"
                        (dependency.events as EventsEmitterImpl).emitEvent(
                            ELKEvents.WidgetErrorELK(
                                widgetName,
                                it.errorMessage,
                                it.errorCode
                            )
                        )
                        (dependency.storage as ElementRegistryImpl).setError(
                            widgetKey,
                            true
                        )
                    }
                }
            }
        } else {
            Log.e(
                "WidgetELK",
                "Не инициализирован profile url в методе SID.Initializer.initialize()"
            )
            (dependency.storage as ElementRegistryImpl).setActive(widgetKey, false)
        }
    }

    // Завершающий блок выполняется всегда, ошибка пробрасывается после него
    onComplete()

    // Returns Unit on success. Otherwise rethrows the captured exception, only after onComplete
    // has finished.
    result.getOrThrow()
}
