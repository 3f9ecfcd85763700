package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableSharedFlow
import sid.sdk.elk.utils.events.ELKEvents

/**
 * Top-level пакетная обёртка для emit "показать виджет".
 */
internal suspend fun MutableSharedFlow<ELKEvents>.emitShowWidget(widgetId: String) {
    val event = ELKEvents.ShowWidgetELK(widgetId)
    // Suspends until the shared flow accepts the event for its subscribers.
    this.emit(event)
}
