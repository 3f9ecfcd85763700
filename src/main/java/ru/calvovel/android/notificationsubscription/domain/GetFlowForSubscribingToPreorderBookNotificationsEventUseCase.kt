package ru.calvovel.android.notificationsubscription.domain

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder

/**
 * Exposes only the read side of the holder, so callers can observe book ids but cannot emit them.
 */
internal class GetFlowForSubscribingToPreorderBookNotificationsEventUseCase(
    private val subscribingToPreorderBookEventHolder: SubscribingToPreorderBookEventHolder
) {

    /**
     * Подписаться на событие успешного оформления подписки на уведомления о предзаказанной книге
     * @return flow с id книги
     */
    operator fun invoke(): Flow<Long> = subscribingToPreorderBookEventHolder.subscribe()

}
