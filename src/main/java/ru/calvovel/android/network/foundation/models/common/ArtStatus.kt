package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumIntSerializer

/**
 * The art's status in the user's library, by number; an unknown number decodes as
 * [NOT_PURCHASED_BOOK].
 */
@Serializable(ArtStatus.Serializer::class)
enum class ArtStatus(val number: Int) {
    NOT_PURCHASED_BOOK(0),
    PURCHASED_BOOK(1),
    PREORDER_PURCHASED_BOOK(2);

    object Serializer : EnumIntSerializer<ArtStatus>("ArtStatus", ArtStatus::number, entries, NOT_PURCHASED_BOOK)
}
