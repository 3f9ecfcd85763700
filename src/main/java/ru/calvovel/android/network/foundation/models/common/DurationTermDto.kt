package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The unit of a subscription's duration; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(DurationTermDto.Serializer::class)
enum class DurationTermDto(val value: String) {
    DAY("day"),
    MONTH("month"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<DurationTermDto>("DurationTermDto", DurationTermDto::value, entries, UNSUPPORTED)
}
