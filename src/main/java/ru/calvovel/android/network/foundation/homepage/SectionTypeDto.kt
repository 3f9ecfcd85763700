package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The kind of a home page section; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(SectionTypeDto.Serializer::class)
enum class SectionTypeDto(val value: String) {
    ART_LIST("art_list"),
    BLOCK_PAGE("block_page"),
    COLLECTIONS("collections"),
    EDITORIAL_COLLECTIONS_LIST("editorial_collections_list"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<SectionTypeDto>("SectionTypeDto", SectionTypeDto::value, entries, UNSUPPORTED)
}
