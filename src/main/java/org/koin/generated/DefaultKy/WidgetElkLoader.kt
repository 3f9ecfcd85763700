package org.koin.generated.DefaultKy

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import sid.sdk.elk.utils.events.ELKEvents
import sid.sdk.ui.models.root.ELKData

internal class WidgetElkLoader(
    private val onComplete: suspend (CoroutineScope) -> Unit,
    private val work: suspend (CoroutineScope) -> Unit,
    private val delayMillis: Long,
    private val host: ElkDataCoordinator,
    private val widgetName: String,
    private val elkData: ELKData
) {
    // onComplete always runs; a failure of the loading steps is rethrown after it.
    suspend fun load(coroutineScope: CoroutineScope) {
        // The steps run inside runCatching so that onComplete is reached even when one of them
        // fails, including when the delay is cancelled.
        val result = runCatching {
            work(coroutineScope)
            delay(delayMillis)

            val profileUrl = host.uiRamStorage.currentProfile().profileUrl
            // A missing profile url stops the request, and the widget is set hidden instead.
            if (profileUrl == null) {
                Log.e("WidgetELK", "Не инициализирован profile url в методе SID.Initializer.initialize()")
                host.uiRamStorage.setHidden(widgetName, true)
            } else {
                val partnerId = host.generalRamStorage.partnerIdFlow.value

                when (val response = host.elkRepository.postWithHeaders(
                    profileUrl = profileUrl,
                    widgetName = widgetName,
                    contentType = elkData.loadLite,
                    partnerId = partnerId
                )) {
                    is ApiResponse -> {
                        ElkDataCoordinator.processData(host, elkData, response.data, widgetName)
                    }

                    is ElkErrorResponse -> {
                        host.eventStorage.emitEvent(
                            ELKEvents.WidgetErrorELK(
                                elkData.widgetName ?: elkData.type,
                                response.code,
                                response.message
                            )
                        )
                        // An error response marks the widget state true after the error event is
                        // emitted.
                        host.uiRamStorage.setWidgetState(widgetName, true)
                    }

                    else -> {}
                }
            }
        }
        onComplete(coroutineScope)
        // Any failure caught above is rethrown only after onComplete has run.
        result.getOrThrow()
    }
}
