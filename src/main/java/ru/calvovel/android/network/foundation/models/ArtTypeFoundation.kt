package ru.calvovel.android.network.foundation.models

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumIntSerializer

/**
 * A group of arts (the catalit client's art type: 1 e-books, 2 audio books), by code; an unknown
 * code decodes as [UNSUPPORTED].
 */
@Serializable(ArtTypeFoundation.Serializer::class)
enum class ArtTypeFoundation(val code: Int) {
    TEXT_E_BOOK(1),
    AUDIO_BOOK(2),
    TEXT_AND_AUDIO(0),
    PODCAST(3),
    EPISODE_PODCAST(4),
    PRINTED_BOOK(5),
    ENGLISH_BOOK(6),
    UNSUPPORTED(-1);

    companion object {
        /** The group with [code], or [UNSUPPORTED]. */
        fun getArtTypeByCode(code: Int): ArtTypeFoundation = entries.firstOrNull { it.code == code } ?: UNSUPPORTED
    }

    object Serializer : EnumIntSerializer<ArtTypeFoundation>("ArtTypeFoundation", ArtTypeFoundation::code, entries, UNSUPPORTED)
}
