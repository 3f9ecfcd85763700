package ru.calvovel.android.network.foundation.models.user.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's basket: how many items the user has bought. */
@Serializable
data class UserBasketModel(
    @SerialName("purchased_count") val purchasedCount: Int,
)
