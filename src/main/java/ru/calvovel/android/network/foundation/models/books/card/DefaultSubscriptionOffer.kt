package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property subscriptionClassId - цифровой идентификатор класса подписки
 * @property tariffId - цифровой идентификатор тарифа
 */
@Serializable
data class DefaultSubscriptionOffer(
    @SerialName("class") val subscriptionClassId: Int? = null,
    @SerialName("tariff_id") val tariffId: Int? = null
)
