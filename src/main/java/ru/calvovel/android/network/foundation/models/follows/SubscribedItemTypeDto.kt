package ru.calvovel.android.network.foundation.models.follows

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** What the user follows to get a followed art's updates; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(SubscribedItemTypeDto.Serializer::class)
enum class SubscribedItemTypeDto(val value: String) {
    DRAFT("draft"),
    PODCAST("podcast"),
    PERSON("person"),
    PREORDER("preorder"),
    WEBTOON("webtoon"),
    SERIES("series"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<SubscribedItemTypeDto>("SubscribedItemTypeDto", SubscribedItemTypeDto::value, entries, UNSUPPORTED)
}
