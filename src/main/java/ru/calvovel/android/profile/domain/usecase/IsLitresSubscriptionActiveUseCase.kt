package ru.calvovel.android.profile.domain.usecase

import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.di.SubscriptionHelperWrapper

/**
 * Признак активности подписки должен быть базовым свойством пользователя, а не получаться из подписок операторов
 */
@Deprecated(
    message = "Подписку надо доставать напрямую из пользователя, а не через операторские подписки",
)
class IsLitresSubscriptionActiveUseCase(
    private val subscriptionHelperWrapper: SubscriptionHelperWrapper,
    private val currentTimeProvider: CurrentTimeProvider,
) {
    /**
     * Active only while validTill is strictly later than the current time; a missing subscription
     * yields false through the == true check.
     */
    operator fun invoke(): Boolean = subscriptionHelperWrapper.getLitresSubscription(true)
        ?.run { validTill > currentTimeProvider.currentTime } == true
}
