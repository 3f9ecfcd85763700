/*
 * Carries do-not-recommend events to collectors: update wraps the arts list URL in an event and
 * emits it into the shared flow that subscribe returns.
 */
package ru.calvovel.android.ralvifen.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class DoNotRecommendBookEventHolder {
    /**
     * With no replay or buffer, emit suspends until every active collector receives the event, and
     * an event emitted with no collectors is lost.
     */
    private val eventFlow = MutableSharedFlow<DoNotRecommendBookEventData>()

    fun subscribe(): Flow<DoNotRecommendBookEventData> {
        return eventFlow
    }

    suspend fun update(artsListInitialUrl: String) {
        val eventData = DoNotRecommendBookEventData(artsListInitialUrl)
        eventFlow.emit(eventData)
    }
}
