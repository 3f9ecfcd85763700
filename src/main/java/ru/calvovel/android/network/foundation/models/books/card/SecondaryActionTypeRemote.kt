package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** The second action the book card offers; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(SecondaryActionTypeRemote.Serializer::class)
enum class SecondaryActionTypeRemote(val value: String) {
    WEBTOON_FIRST_CHAPTER("webtoon_first_chapter"),
    WEBTOON_FREE_CHAPTERS("webtoon_free_chapters"),
    WEBTOON_AVAILABLE_CHAPTERS("webtoon_available_chapters"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<SecondaryActionTypeRemote>("SecondaryActionTypeRemote", SecondaryActionTypeRemote::value, entries, UNSUPPORTED)
}
