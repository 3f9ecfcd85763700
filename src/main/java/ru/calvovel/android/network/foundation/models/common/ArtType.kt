package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumIntSerializer

/**
 * An art's type as the API sends it, by number (the same numbers as the local book types); an
 * unknown number decodes as [UNSUPPORTED].
 */
@Serializable(ArtType.Serializer::class)
enum class ArtType(val number: Int) {
    TEXT(0),
    AUDIO(1),
    PDF(4),
    GIFT_CARDS(10),
    GARDNER_BOOKS(11),
    READ_RU_BOOKS(12),
    OZON_RU_BOOKS(16),
    OZON_RU_AUDIO(17),
    OLESIEJUK_BOOKS(18),
    OLESIEJUK_AUDIO(19),
    PODCAST(22),
    PODCAST_EPISODE(23),
    EPUB(24),
    WEBTOON(25),
    WEBTOON_CHAPTER(26),
    AUDIO_SERIAL(28),
    UNSUPPORTED(-1);

    object Serializer : EnumIntSerializer<ArtType>("ArtType", ArtType::number, entries, UNSUPPORTED)
}
