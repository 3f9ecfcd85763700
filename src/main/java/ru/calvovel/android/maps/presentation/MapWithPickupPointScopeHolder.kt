/*
 * Manages one named Koin scope for the map-with-pickup-point feature, using the shared constant as
 * both scope id and qualifier.
 */
package ru.calvovel.android.maps.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named

class MapWithPickupPointScopeHolder : KoinComponent {
    /**
     * Koin's getScope throws if the scope has not been created yet.
     */
    fun getScope() = getKoin().getScope(MAP_WITH_PICKUP_POINT_SCOPE_NAME)

    fun initOrGetScope() = getKoin().getOrCreateScope(
        scopeId = MAP_WITH_PICKUP_POINT_SCOPE_NAME,
        qualifier = named(MAP_WITH_PICKUP_POINT_SCOPE_NAME),
    )

    /**
     * Does nothing if the scope is absent.
     */
    fun closeScope() = getKoin().getScopeOrNull(MAP_WITH_PICKUP_POINT_SCOPE_NAME)?.close()
}

const val MAP_WITH_PICKUP_POINT_SCOPE_NAME = "MAP_WITH_PICKUP_POINT_SCOPE_NAME"
