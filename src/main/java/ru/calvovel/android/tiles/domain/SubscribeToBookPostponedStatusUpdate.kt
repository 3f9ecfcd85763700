/*
 * Use case that, when invoked, returns the holder's postponed-status update flow as is, with no
 * filtering or mapping.
 */
package ru.calvovel.android.tiles.domain

import kotlinx.coroutines.flow.Flow

class SubscribeToBookPostponedStatusUpdate(
    private val postponingBookEventHolder : PostponingBookEventHolder
) {
    operator fun invoke(): Flow<BookPostponedStatusUpdateInfo> {
        return postponingBookEventHolder.subscribe()
    }

}
