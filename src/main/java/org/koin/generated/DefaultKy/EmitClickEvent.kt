/*
 * Suspends until eventsChannel accepts a ClickELK event built from eventName.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.events.ELKEvents

suspend fun emitClickEvent(
    elkEvents: ElkEventChannel,
    eventName: String
) {
    elkEvents.eventsChannel.emit(ELKEvents.ClickELK(eventName))
}
