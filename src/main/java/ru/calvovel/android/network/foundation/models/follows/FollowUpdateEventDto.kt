package ru.calvovel.android.network.foundation.models.follows

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** Which updates of a followed art the user is told about; an unknown value decodes as [NONE]. */
@Serializable(FollowUpdateEventDto.Serializer::class)
enum class FollowUpdateEventDto(val value: String) {
    ALL("all"),
    NONE("none");

    object Serializer : EnumStringSerializer<FollowUpdateEventDto>("FollowUpdateEventDto", FollowUpdateEventDto::value, entries, NONE)
}
