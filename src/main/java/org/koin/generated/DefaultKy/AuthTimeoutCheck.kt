/*
 * After a 500 ms delay, emits WebAuthReject when the stored timestamp differs from timeStart by
 * more than 5000 ms either way, e.g. 6000 ms apart.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.delay
import sid.sdk.auth.utils.events.AuthEvents
import kotlin.math.abs

internal suspend fun authTimeoutCheck(timeStart: Long) {
    delay(500)
    val stateStore = CustomTabsConnector.clientLazy.value as AuthStateHolder
    val timestampState = stateStore.timestamp
    val elapsed = abs(timeStart - timestampState)
    val isExpired = elapsed > 5000
    
    if (isExpired) {
        val handler = CustomTabsConnector.clientLazy.value as AuthStateHolder
        handler.emitEvent(AuthEvents.WebAuthReject)
    }
}
