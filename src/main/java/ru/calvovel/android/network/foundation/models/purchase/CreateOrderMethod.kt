package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How an order is paid: with a new card, or with a saved one (a rebill). */
@Serializable
enum class CreateOrderMethod {
    @SerialName("card")
    CARD,

    @SerialName("rebill")
    REBILL,
}
