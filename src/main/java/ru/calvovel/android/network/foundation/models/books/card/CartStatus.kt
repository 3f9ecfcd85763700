package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** Whether the art is in the user's cart; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(CartStatus.Serializer::class)
enum class CartStatus(val value: String) {
    IN_CART("in_cart"),
    NOT_IN_CART("not_in_cart"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<CartStatus>("CartStatus", CartStatus::value, entries, UNSUPPORTED)
}
