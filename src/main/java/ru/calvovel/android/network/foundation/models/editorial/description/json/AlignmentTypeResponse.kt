package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** Text alignment of an editorial block; an unknown value decodes as [LEFT]. */
@Serializable(AlignmentTypeResponse.Serializer::class)
enum class AlignmentTypeResponse(val value: String) {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right");

    object Serializer : EnumStringSerializer<AlignmentTypeResponse>("AlignmentTypeResponse", AlignmentTypeResponse::value, entries, LEFT)
}
