/*
 * Relays book ids from update to whoever is collecting subscribe at that moment. It keeps no
 * replay, so ids sent before collection starts are lost.
 */
package ru.calvovel.android.notificationsubscription.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SubscribingToPreorderBookEventHolder {
    private val bookIdEvents = MutableSharedFlow<Long>()

    fun subscribe(): Flow<Long> = bookIdEvents

    suspend fun update(bookId: Long) {
        bookIdEvents.emit(bookId)
    }
}
