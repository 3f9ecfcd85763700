/*
 * Broadcasts postponed-status changes through one shared flow that update emits into.
 */
package ru.calvovel.android.tiles.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class PostponingBookEventHolder {

    /**
     * With the default MutableSharedFlow there is no replay or buffer, so late subscribers miss
     * earlier events.
     */
    private val eventFlow = MutableSharedFlow<BookPostponedStatusUpdateInfo>()

    fun subscribe(): Flow<BookPostponedStatusUpdateInfo> = eventFlow


    suspend fun update(bookId: Long, isPostponed: Boolean) {
        val event = BookPostponedStatusUpdateInfo(bookId, isPostponed)
        eventFlow.emit(event)
    }

}
