package ru.calvovel.android.pricemapper

import android.content.Context
import androidx.annotation.ColorInt
import ru.calvovel.android.core.models.subscription.OperatorSubscription

/**
 * Colors are resolved from resources through the given context, so callers must pass a context
 * with the app's theme and resources.
 */
interface SubscriptionColorProvider {

    /**
     * Цвет бейджа подписки в зависимости от типа операторской подписки
     *
     * @param context контекст для получения цвета из ресурсов
     * @param sourceType идентификатор источника, водопада
     * @param operatorSubscription данные об операторской подписке, на основе которых нужно сформировать цвет
     */
    @ColorInt
    fun getSubscriptionColor(context: Context, sourceType: String = "any", operatorSubscription: OperatorSubscription): Int
}
