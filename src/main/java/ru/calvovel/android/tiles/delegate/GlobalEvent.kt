/*
 * The sealed root of all app-wide events; None is a single event object with no data.
 */
package ru.calvovel.android.tiles.delegate

import androidx.compose.runtime.internal.StabilityInferred

sealed interface GlobalEvent {
    @StabilityInferred(parameters = 1)
    object None : GlobalEvent
}
