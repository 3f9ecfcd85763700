package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.Serializable

/** The currency of an art's prices, sent by its ISO code. */
@Serializable
enum class ArtCurrency {
    RUB,
    USD,
    EUR,
    PLN,
}
