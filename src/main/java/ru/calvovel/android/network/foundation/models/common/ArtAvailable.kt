package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumIntSerializer

/**
 * Whether an art is on sale, by number: 1 is on sale, 2 and 6 are pre-orders without and with a
 * date; an unknown number decodes as [NOT_FOR_SALE].
 */
@Serializable(ArtAvailable.Serializer::class)
enum class ArtAvailable(val number: Int) {
    NOT_FOR_SALE(0),
    AVAILABLE(1),
    PREORDER_WITHOUT_DATE(2),
    PREORDER_WITH_DATE(6);

    object Serializer : EnumIntSerializer<ArtAvailable>("ArtAvailable", ArtAvailable::number, entries, NOT_FOR_SALE)
}
