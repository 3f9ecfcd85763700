package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** How a linked art relates to the art; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(LinkedArtGroupDto.Serializer::class)
enum class LinkedArtGroupDto(val value: String) {
    ART_PARTS("art_parts"),
    AUDIO_ARTS("audio_arts"),
    TEXT_ARTS("text_arts"),
    RE_RELEASES("re_releases"),
    ANOTHER_TRANSLATE("another_translate"),
    SIMILAR_ARTS("similar_arts"),
    COLLECTION_WITH_ART("collection_with_art"),
    UNRECOGNIZED("unrecognized"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<LinkedArtGroupDto>("LinkedArtGroupDto", LinkedArtGroupDto::value, entries, UNSUPPORTED)
}
