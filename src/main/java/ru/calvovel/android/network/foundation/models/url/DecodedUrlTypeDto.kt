package ru.calvovel.android.network.foundation.models.url

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** What a decoded app link points at; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(DecodedUrlTypeDto.Serializer::class)
enum class DecodedUrlTypeDto(val value: String) {
    ART("art"),
    COLLECTION("collection"),
    PERSON("person"),
    PUBLISHER("publisher"),
    SERIES("series"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<DecodedUrlTypeDto>("DecodedUrlTypeDto", DecodedUrlTypeDto::value, entries, UNSUPPORTED)
}
