/*
 * Passes an auth event to the holder's mutableEvents through its suspending emit.
 */
package org.koin.generated.DefaultKy

import sid.sdk.auth.utils.events.AuthEvents

suspend fun emitAuthEvent(self: AuthStateHolder, event: AuthEvents) {
    self.mutableEvents.emit(event)
}
