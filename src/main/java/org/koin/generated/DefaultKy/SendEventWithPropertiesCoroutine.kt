/*
 * Sends a business ClickstreamEvent named by the provider, carrying up to 64 sanitized properties.
 * It first tracks the event to a payload, then sends that payload. Nothing is sent when the owner
 * has no state holder.
 */
package org.koin.generated.DefaultKy

class SendEventWithPropertiesCoroutine(
    private val owner: ContainerDependencies,
    private val propertiesProvider: AdaptiveEventContract
) {
    suspend fun send() {
        owner.stateHolder?.let { koinState ->
val eventProperties: Map<String, String> = propertiesProvider.properties();
val event = ClickstreamEvent(
    propertiesProvider.name(),
    EventCategory.BUSINESS,
    null,
    null);

// Не более 64 свойств; добавление прекращается на первой непринятой паре
for (entry in eventProperties.entries) {
    // With 70 acceptable entries, only the first 64 in iteration order are kept.
    if (event.properties.size >= 64) break

    val key = ClickstreamEvent.sanitize(entry.key, "unknownKey")
    val value = ClickstreamEvent.sanitize(entry.value, null)

    if (key != null && value != null) {
        event.properties[key] = value
    } else {
        // One rejected pair stops the loop, so later valid pairs are dropped too.
        break
    }
};

// Ошибки отправки события игнорируются
val eventTracker = koinState.first as EventTracker;
// Failures in tracking, in sending and in the two casts inside this block are discarded.
runCatching {
    val payload = (eventTracker.clickstreamTracker as ClickstreamEventTracker).track(event)
    (eventTracker.sender as ClickstreamSender).send(payload)
};

        }
    }
}
