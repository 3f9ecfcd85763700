package ru.calvovel.android.notificationsubscription.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Класс для хранения flow, отслеживающего событие успешной подписки на уведомления о предзаказанной книге.
 */
class SubscribingToPreorderBookEventHolder {
    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and
     * ids emitted with no collector are lost.
     */
    private val eventFlow = MutableSharedFlow<Long>()
    /**
     * Подписаться на событие успешного оформления подписки на уведомления о предзаказанной книге
     * @return flow с id книги
     */
    fun subscribe(): Flow<Long> = eventFlow

    /**
     * Оповестить о событии подписания на уведомления о предзаказанной книге
     * @param bookId id книги
     */
    suspend fun update(bookId: Long) {
        // Suspends while any collector is still handling the previous id.
        eventFlow.emit(bookId)
    }
}
