package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** Marker style of an editorial list block; an unknown value decodes as [ORDERED], the default of a list. */
@Serializable(ListStyleTypeResponse.Serializer::class)
enum class ListStyleTypeResponse(val value: String) {
    ORDERED("ordered"),
    UNORDERED("unordered");

    object Serializer : EnumStringSerializer<ListStyleTypeResponse>("ListStyleTypeResponse", ListStyleTypeResponse::value, entries, ORDERED)
}
