/*
 * Translates each SidEventsBridge value collected from a flow into the matching AppTokenEvents
 * value and hands it straight to the onEvent callback, so consumers see only the app token event
 * set.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector
import sid.sdk.app_token.utils.events.AppTokenEvents

internal class AppTokenEventCollector(
    private val onEvent: (AppTokenEvents) -> Unit,
) : FlowCollector<SidEventsBridge> {
    override suspend fun emit(value: SidEventsBridge) {
        // The when has no else branch, so every SidEventsBridge case must be listed here or the
        // code stops compiling.
        val event = when (value) {
            HasExpireMarker -> AppTokenEvents.HasExpire
            IsValidMarker -> AppTokenEvents.IsValid
            LinkNotValidMarker -> AppTokenEvents.LinkIsNotValid
            RequireReloginMarker -> AppTokenEvents.RequireRelogin
            ServiceErrorMarker,
            ServiceErrorAltMarker,
                -> AppTokenEvents.ServiceError

            SuccessMarker,
            SuccessAltMarker,
                -> AppTokenEvents.Success

            // Three distinct markers all collapse to ServiceNotAvailable, so the callback cannot
            // tell them apart.
            ServiceUnavailableMarker,
            ServiceUnavailableAltMarker,
            ServiceUnavailableDefaultMarker,
                -> AppTokenEvents.ServiceNotAvailable
        }
        onEvent(event)
    }
}
