/*
 * A suspend callable that emits an OpenWidgetELK event, carrying the stored widget name and type,
 * into the channel's mutable flow.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.events.ELKEvents

internal class EmitOpenWidgetEventLambda(
    val eventFlow: ElkEventChannel,
    val widgetName: String,
    val widgetType: String?
) {

    internal suspend operator fun invoke() {
        eventFlow.mutableFlow.emit(
            ELKEvents.OpenWidgetELK(widgetName, widgetType)
        )
    }
}
