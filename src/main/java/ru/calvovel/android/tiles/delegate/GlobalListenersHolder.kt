/*
 * Lets a caller watch events from chosen sources through an optional callback or by collecting
 * eventFlow, and stop with unwatch.
 */
package ru.calvovel.android.tiles.delegate

import kotlinx.coroutines.flow.Flow

interface GlobalListenersHolder {
    fun watch(
        sources: Collection<EventSource>,
        listener: ((GlobalEvent) -> Unit)? = null,
    )

    fun unwatch()

    val eventFlow: Flow<GlobalEvent>
}
