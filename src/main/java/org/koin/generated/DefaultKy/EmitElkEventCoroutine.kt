/*
 * Suspends until the event is emitted on the holder's mutable flow.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.events.ELKEvents

internal suspend fun emitElkEventCoroutine(holder: ElkEventChannel, event: ELKEvents) {
    holder.mutableFlow.emit(event)
}
