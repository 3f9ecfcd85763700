/*
 * Builds a ClickstreamPayload from a ClickstreamEvent and passes it to the sink held in the field
 * before returning it, so each call to track publishes exactly one payload.
 */
package org.koin.generated.DefaultKy

class ClickstreamEventTracker(
    eventDataProvider: DeviceInfoCollector
) : ClickstreamTracker {
    private val eventDataProvider: EventSink = eventDataProvider

    /**
     * Публикует заполненный объект события в EventDataProvider.
     *
     * @param clickstreamEvent Событие для публикации
     * @return Сформированные данные события
     */
    fun track(clickstreamEvent: ClickstreamEvent): ClickstreamPayload =
        ClickstreamPayload(
            eventName = clickstreamEvent.name,
            eventCategory = clickstreamEvent.category,
            null,
            null,
            null,
            null,
            null,
            null,
            eventLabel = clickstreamEvent.label,
            eventValue = clickstreamEvent.value,
            eventProperties = clickstreamEvent.properties.entries.map {
                // Each map entry becomes one EventProperty. An empty map gives null, not an empty
                // list: {a=1} yields one property, {} yields none.
                EventProperty(key = it.key, value = it.value)
            }.takeIf { it.isNotEmpty() },
            timestamp = formatIsoTimestamp()
        ).also {
            // The sink sees the payload before the caller receives it.
            eventDataProvider.collect(it)
        }
}
