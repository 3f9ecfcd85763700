/*
 * Builds the list of art types the client supports by walking every ArtType entry in declaration
 * order and keeping only those in the second branch. It also offers a second list that is the same
 * except for audio serials.
 */
package ru.calvovel.android.network.foundation.models.books

import ru.calvovel.android.network.foundation.models.common.ArtType

public val ART_SUPPORTED_TYPES: List<ArtType> = ArrayList<ArtType>().apply {
    ArtType.entries
        .forEach { artType ->
            when (artType) {
                // The when has no else branch, so any new ArtType entry fails to compile until it
                // is placed in one of these two groups.
                ArtType.UNSUPPORTED,
                ArtType.GIFT_CARDS,
                ArtType.GARDNER_BOOKS,
                ArtType.READ_RU_BOOKS,
                ArtType.OZON_RU_BOOKS,
                ArtType.OZON_RU_AUDIO,
                ArtType.OLESIEJUK_AUDIO,
                ArtType.OLESIEJUK_BOOKS,
                -> return@forEach

                ArtType.TEXT,
                ArtType.AUDIO,
                ArtType.PDF,
                ArtType.PODCAST,
                ArtType.PODCAST_EPISODE,
                ArtType.EPUB,
                ArtType.WEBTOON,
                ArtType.WEBTOON_CHAPTER,
                ArtType.AUDIO_SERIAL,
                -> add(artType)
            }
        }
}

/**
 * Subtraction returns a new list in the same order, without AUDIO_SERIAL.
 */
public val ART_SUPPORTED_TYPES_WITHOUT_AUDIO_SERIAL: List<ArtType> = ART_SUPPORTED_TYPES - ArtType.AUDIO_SERIAL
