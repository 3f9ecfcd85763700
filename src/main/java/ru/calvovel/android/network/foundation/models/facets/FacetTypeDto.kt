package ru.calvovel.android.network.foundation.models.facets

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** How a search facet is shown; an unknown value decodes as [CHECKBOX]. */
@Serializable(FacetTypeDto.Serializer::class)
enum class FacetTypeDto(val value: String) {
    CHECKBOX("checkbox"),
    SWITCH("switch");

    object Serializer : EnumStringSerializer<FacetTypeDto>("FacetTypeDto", FacetTypeDto::value, entries, CHECKBOX)
}
