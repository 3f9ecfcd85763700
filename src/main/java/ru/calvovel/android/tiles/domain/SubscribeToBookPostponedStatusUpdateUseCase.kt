/*
 * Wraps the holder's subscribe call as an invokable use case returning the same flow.
 */
package ru.calvovel.android.tiles.domain

import kotlinx.coroutines.flow.Flow

class SubscribeToBookPostponedStatusUpdateUseCase(private val postponingBookEventHolder: PostponingBookEventHolder) {

        operator fun invoke(): Flow<BookPostponedStatusUpdateInfo> = postponingBookEventHolder.subscribe()
}
