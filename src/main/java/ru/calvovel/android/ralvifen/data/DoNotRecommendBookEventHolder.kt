/*
 * Broadcasts do-not-recommend events to every collector of one shared flow.
 */
package ru.calvovel.android.ralvifen.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class DoNotRecommendBookEventHolder {
    /**
     * With no replay or buffer, a late subscriber misses earlier events, and an emit with no
     * collectors drops the event.
     */
    private val eventFlow = MutableSharedFlow<DoNotRecommendBookEventData>()

    fun subscribe(): Flow<DoNotRecommendBookEventData> = eventFlow

    /**
     * Suspends until all current collectors have taken the event.
     */
    suspend fun update(artsListInitialUrl: String, bookId: Long) {
        DoNotRecommendBookEventData(artsListInitialUrl, bookId).let {
            eventFlow.emit(it)
        }
    }
}
