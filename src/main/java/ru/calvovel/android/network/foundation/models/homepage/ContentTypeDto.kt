package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** What a home page art slider shows; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(ContentTypeDto.Serializer::class)
enum class ContentTypeDto(val value: String) {
    RECOMMENDATIONS("recommendations"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<ContentTypeDto>("ContentTypeDto", ContentTypeDto::value, entries, UNSUPPORTED)
}
